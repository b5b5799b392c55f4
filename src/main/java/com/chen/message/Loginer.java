/*
 * Login step that Client.login runs, returning a result code.
 */
package com.chen.message;

public interface Loginer {
    int login(IClient client);
}

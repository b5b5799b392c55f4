/*
 * An empty interface with no constants or methods.
 */
package cn.quavedex.posmini.config;

public interface ResultCodeConfig {
}

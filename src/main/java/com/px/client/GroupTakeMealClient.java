/*
 * Declares adding a GroupTakeMeal and paged listing filtered by a match string and a flag.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.group.takemeal.GroupTakeMeal;

public interface GroupTakeMealClient extends BaseClient {

    int add(GroupTakeMeal meal);

    GroupTakeMeal[] listAll(int start, int count, String match, boolean all);
}

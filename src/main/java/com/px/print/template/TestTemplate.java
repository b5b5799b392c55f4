/*
 * Adds only a title; equality ignores the inherited restaurant.
 */
package com.px.print.template;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class TestTemplate extends Template {
    private String title;
}

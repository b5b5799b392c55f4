/*
 * Base class carrying the restaurant shared by the derived receipt templates.
 */
package com.px.print.template;

import com.px.print.template.bo.Restaurant;

import lombok.Data;

import java.io.Serializable;

@Data
public class Template implements Serializable {
    private Restaurant restaurant;
}

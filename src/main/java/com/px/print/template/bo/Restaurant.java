/*
 * Plain serializable record of a restaurant's name, address, phone and slogan, with
 * Lombok-generated accessors and constructors.
 */
package com.px.print.template.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Restaurant implements Serializable {

    private String name;
    private String address;
    private String phone;
    private String slogan;
}

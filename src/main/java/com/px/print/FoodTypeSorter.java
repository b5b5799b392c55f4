/*
 * Orders print arguments by the string stored under one fixed key id. Null arguments sort before
 * non-null ones, and two references to the same argument compare equal.
 */
package com.px.print;

import com.px.print.module.PrintArgument;

import java.util.Comparator;

public class FoodTypeSorter implements Comparator<PrintArgument> {
    private static final String TAG="FoodTypeSorter";
    private final int foodTypeId;

    public FoodTypeSorter(int foodTypeId) {
        this.foodTypeId = foodTypeId;
    }

    @Override
    public int compare(PrintArgument argument, PrintArgument other) {
        if(argument==other){
            return 0;
        }
        if(argument==null){
            return -1;
        }
        if(other==null){
            return 1;
        }
        // Both values are cast to String and compared lexicographically.
        return ((String)argument.get(foodTypeId)).compareTo((String) other.get(foodTypeId));
    }
}

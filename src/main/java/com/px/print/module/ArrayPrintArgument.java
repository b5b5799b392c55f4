/*
 * Makes a plain Object array usable as a PrintArgument. Fields index straight into the array,
 * nested argument rows are looked up by field offset from start, and numbered conditions map onto
 * a boolean array. Out-of-range reads and absent tables give an empty string, null or true instead
 * of an exception.
 */
package com.px.print.module;

public class ArrayPrintArgument implements PrintArgument{
    private static final String TAG = "ArrayPrintArgument";
    private final Object[] array;
    private PrintArgument[][] pas;
    private int start;
    private boolean[] conditions;
    public ArrayPrintArgument(Object[] array) {
        this.array = array;
    }
    public ArrayPrintArgument(Object[] array, int start, PrintArgument[][] pas) {
        this.array = array;
        this.pas = pas;
        this.start = start;
    }

    public ArrayPrintArgument(Object[] array, int start, PrintArgument[][] pas,boolean[] conditions) {
        this.array = array;
        this.pas = pas;
        this.start = start;
        this.conditions = conditions;
    }

    @Override
    public Object get(int field) {
        // Any index outside the array, negatives included, reads as an empty string.
        if(field>=0&&field<array.length) return array[field];
        return "";
    }

    @Override
    public Object set(int field,Object val) {
        if(field>=0&&field<array.length&&val!=null) array[field] = val;
        return "";
    }

    @Override
    public PrintArgument[] getArguments(int field) {
        int col = field-start;
        // Fields are numbered from start: with start 3, field 5 returns pas[2], while fields below
        // start or past the table give null.
        if(pas!=null&&col>=0&&col<pas.length) return pas[col];
        return null;
    }

    @Override
    public boolean checkCondition(int condition) {
        // Conditions are 1-based, so condition 1 reads conditions[0]. Zero, negatives, no array,
        // or an index past its end all count as met.
        if(condition>0&&conditions!=null){
            condition-=1;
            if(condition<conditions.length) return conditions[condition]; else return true;
        }else {
            return  true;
        }
    }

    public  void setPas(PrintArgument[][] pas){
        this.pas = pas;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public Object[] getArray() {
        return array;
    }
    public boolean[] getConditions() {
        return conditions;
    }
}

/*
 * String keys for the column values in each list row map; ChangeAnswerList uses the first two.
 */
package com.galribex.app;

public class ColumnHeader
{
    public static final String FIRST_COLUMN = "First";
    public static final String SECOND_COLUMN = "Second";
    public static final String THIRD_COLUMN = "Third";
    public static final String FOURTH_COLUMN = "Fourth";
}

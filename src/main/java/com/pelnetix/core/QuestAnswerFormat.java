/*
 * Names ten int answer formats numbered 0 to 9.
 */
package com.pelnetix.core;

public class QuestAnswerFormat
{
    public static final int THISTEXT = 0;
    public static final int DATE = 1;
    /**
     * YES, NO and UNKNOWN are three separate codes, 2, 3 and 4, not a Boolean.
     */
    public static final int YES = 2;
    public static final int NO = 3;
    public static final int UNKNOWN = 4;
    public static final int FREETEXT = 5;
    public static final int CHECKED = 6;
    public static final int UNCHECK = 7;
    public static final int CODEDESC = 8;
    public static final int DESCSCORE = 9;
}

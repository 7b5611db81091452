package com.pelnetix.core;

/// <summary> QA inspectin template answer </summary>
public class InspectionAnswer {

    /**
     * All four fields are boxed types or a String and start null.
     */
    public Integer QuestionId;
    public Integer AnswerId;
    public String AnswerValue;
    public Integer InspectionId;
}

/*
 * Holds one problem question with its sequence position, ids and text.
 */
package com.pelnetix.core;

public class ProblemQuestionBase
{
    public Integer QuestionSequence;
    public Integer QuestionId;
    public Integer ProblemSid;
    public String Question;
}

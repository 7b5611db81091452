/*
 * Holds one answer to a question, including where it leads and where it routes.
 */
package com.pelnetix.core;

public class QuestionAnswerBase
{
    public Integer QuestionId;
    public Integer AnswerSequence;
    public Integer AnswerId;
    public String Answer;
    /**
     * A boxed Integer, so it can be null when no next question is given.
     */
    public Integer NextQuestionId;
    public String SubmitToLayerName;
    public Integer SubmitTo;
    public String SubmitToFieldName;
    public Integer DispatchTo;
    public String DispatchToFieldName;
    public String Priority;
    public String TellCaller;
    public String AnswerFormat;
}

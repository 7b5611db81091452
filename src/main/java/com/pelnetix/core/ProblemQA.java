/*
 * Holds the question and answer lists for a problem, plus a branching flag, as public fields.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class ProblemQA
{
    public ArrayList<ProblemQuestionBase> Questions;
    public ArrayList<QuestionAnswerBase> Answers;
    public Boolean BranchingModel;
}

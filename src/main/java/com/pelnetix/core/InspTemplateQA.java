package com.pelnetix.core;

import java.util.ArrayList;

/**
 * The InspTemplateQA class
 * <remarks>
 * </remarks>
 */
public class InspTemplateQA {

    /**
     * Whether branching model is used with the QA
     */
    public Boolean BranchingModel;

    /**
     * The list of answers to the questions of the inspection
     */
    public ArrayList<InspQuestAnswer> Answers;

    /**
     * The list of inspection questions of the inspection template
     * InspTempQuestion
     */
    public ArrayList<InspTempQuestion> Questions;
}

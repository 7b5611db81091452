package com.pelnetix.core;

/**
 * Inspection template answers
 *
 *
 */
public class InspQuestAnswer {

	/**
	 * The answer ID of the question
	 */
	public Integer AnswerId;

	/**
	 * The answer for the question
	 */
	public String Answer;

	/**
	 * The instruction supplied for the answer of the question
	 */
	public String Instruction;

	/**
	 * The explanation for the answer of the question
	 */
	public String Explanation;

	/**
	 * The next question associated with the answer
	 */
	public Integer NextQuestionId;

	/**
	 * The question ID of the answer
	 */
	public Integer QuestionId;

	/**
	 * The score assigned to the answer
	 */
	public Integer Score;

	/**
	 * Answer format
	 */
	public Integer AnswerFormat;

	/**
	 * The code type of the answer
	 */
	public String CodeType;
}

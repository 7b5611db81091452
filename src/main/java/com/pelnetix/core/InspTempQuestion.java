package com.pelnetix.core;

/**
 * Inspection template questions
 *
 *
 */
public class InspTempQuestion {

	/**
	 * The question ID
	 */
	public Integer QuestionId;

	/**
	 * The inspection template ID
	 */
	public Integer InspTemplateId;

	/**
	 * The question asked on the inspection
	 */
	public String Question;

	/**
	 * The question type
	 */
	public Integer QuestionType;

	/**
	 * Whether a response is required or not
	 */
	public Boolean Required;

	/**
	 * The weight of the question on the inspection
	 */
	public Integer Weight;

	/**
	 * The panel id of the question
	 */
	public Integer PanelId;

	/**
	 * The question sequence order
	 */
	public Integer QuestionSequence;
}

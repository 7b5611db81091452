/*
 * Holds one answer choice for a question: its id, whether it is selected, and its text value.
 */
package com.pelnetix.Model;

public class AnswerOptionVM {
	public AnswerOptionVM() {
	}

	public AnswerOptionVM(int answerId, boolean selected, String answerValue){
		this.AnswerId = answerId;
		this.Selected = selected;
		this.AnswerValue = answerValue;
	}

	public int QuestionVMId;
	public int AnswerId;
	public boolean Selected;
	public String AnswerValue;
}

/*
 * Describes an inspection question, with type and subtype codes and a list of answer options, and
 * converts answer dates to and from text. All three date helpers build a SimpleDateFormat from the
 * same app string resource. As a result, the stored text and the parsed dates always share one
 * pattern.
 */
package com.pelnetix.Model;

import android.content.Context;

import com.pelnetix.android2014.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class QuestionVM {
	public static final int TYPE_SINGLE = 0;
	public static final int TYPE_MULTIPLE = 1;
	public static final int TYPE_ASSETS = 2;

	public static final int SUBTYPE_CHECKBOX = 3;
	public static final int SUBTYPE_FREEFORM = 4;
	public static final int SUBTYPE_DATE = 5;
	
	public QuestionVM(){
		// Options starts empty rather than null, so callers can add to it directly.
		Options = new ArrayList<AnswerOptionVM>();
	}
	
	public int QuestionVMId;
	public int QuestionId;
	public int Type;
	public int SubType;
	public int InspectionId;
	public int SequenceId;
	public String Text;
	public ArrayList<AnswerOptionVM> Options;
	
	//Helper method to convert String formatted dates from AnswerValue column into date_short_with_time_inspection_observations (in local time zone)

    public Date AnswerDateFromString(String dateString, Context context) {
        Date AnswerValue = null;
        SimpleDateFormat parserSDF = new SimpleDateFormat(context.getResources().getString(R.string.date_short_with_time_inspection_observations));

        try {
            // On a parse failure, the stack trace is printed and null is returned.
            AnswerValue = parserSDF.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return AnswerValue;
    }

    public String AnswerStringFromDate(Date date, Context context) {
        SimpleDateFormat parserSDF = new SimpleDateFormat(context.getResources().getString(R.string.date_short_with_time_inspection_observations));

        return parserSDF.format(date);
    }

    public Date GetCurrentDateInLocalTimeZone(Context context) {
        Date todayInUTC = new Date();
        SimpleDateFormat parserSDF = new SimpleDateFormat(context.getResources().getString(R.string.date_short_with_time_inspection_observations));
        parserSDF.setTimeZone(TimeZone.getDefault()); //ensure the SimpleDateFormat is in local time zone
        // Formatting and then reparsing the current time drops any precision the pattern lacks,
        // such as seconds if the pattern has no seconds field.
        String AnswerValue = parserSDF.format(todayInUTC);

        return AnswerDateFromString(AnswerValue, context);
    }
}

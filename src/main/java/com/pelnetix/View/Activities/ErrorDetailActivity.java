/*
 * Shows one stored error message in full. The id from the launching intent's EXTRA_ID is looked up
 * through the database access object, and the record's timestamp, request kind, request JSON,
 * status and message are written into the layout's text views.
 */
package com.pelnetix.View.Activities;

import android.os.Bundle;
import android.widget.TextView;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.android2014.R;

import java.text.SimpleDateFormat;

public class ErrorDetailActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";
    private TextView txtDate;
    private TextView txtData;
    private TextView txtMethod;
    private TextView txtStatus;
    private TextView txtMessage;
    private IDbDataAccess data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_detail);

        // -1 is the default for a missing extra, so a caller passing -1 as a real id is rejected
        // too.
        int id = getIntent().getIntExtra(EXTRA_ID, -1);
        if(id == -1) {
            throw new RuntimeException("EXTRA_ID was not supplied!");
        }

        //Create date format
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_short_with_time));

        txtDate = (TextView) findViewById(R.id.txtDate);
        txtMethod = (TextView) findViewById(R.id.txtMethod);
        txtData = (TextView) findViewById(R.id.txtData);
        txtStatus = (TextView) findViewById(R.id.txtStatus);
        txtMessage = (TextView) findViewById(R.id.txtMessage);

        data = Resolver.DbDataAccess();
        // Precondition: the id must match a stored error, since its fields are read directly
        // below.
        ErrorMessage error = data.GetErrorMessage(id);

        txtDate.setText(dateFormat.format(error.TimeStamp));
        txtMethod.setText(error.RequestKind);
        txtData.setText(error.JsonRequest);
        // Status is numeric, so it is converted to a string to avoid being taken as a resource id.
        txtStatus.setText(String.valueOf(error.Status));
        txtMessage.setText(error.Message);
    }
}

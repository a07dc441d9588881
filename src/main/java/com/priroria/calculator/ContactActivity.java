/*
 * Contact form screen that sends a message type, message text and e-mail or phone number to
 * Const.CONTACT as a POST. The spinner callback keeps msgType in step with the chosen label. The
 * submit click checks the inputs, sets isSubmitting, swaps the label for the loader and calls
 * submitData. Each response and error callback in submitData clears isSubmitting and restores the
 * label, so a new submit is possible only after the previous one finishes.
 */
package com.priroria.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.priroria.calculator.api.Const;
import com.priroria.calculator.api.Vly;
import com.priroria.calculator.helper.Helper;

import java.util.HashMap;
import java.util.Map;

public class ContactActivity extends ChikuAI {

    Spinner spinner;
    EditText msg;
    EditText mail;
    RelativeLayout submit;
    ProgressBar loader;
    TextView submitText;
    /**
     * The order here is the spinner's order: onItemSelected uses the clicked position as an index
     * into this same array.
     */
    String[] type = {"Feedback", "Technical Support", "Personal Information Sharing", "Violation", "Something Wrong", "Unexpected Content", "Bug Report", "Other"};
    /**
     * Sent as the type field until the spinner reports a selection; after that it holds one of the
     * labels above.
     */
    String msgType = "all";
    /**
     * Guards against a second POST while one is in flight. It is set only in the click handler and
     * cleared in every callback of submitData.
     */
    boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        spinner = findViewById(R.id.contactType);
        msg = findViewById(R.id.edtMessageReport);
        submit = findViewById(R.id.report_submit);
        submitText = findViewById(R.id.contact_submit_text);
        loader = findViewById(R.id.contact_submit_loader);
        mail = findViewById(R.id.edtEmailReport);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, type);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                msgType = type[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });

        submit.setOnClickListener(view -> {
            String message = msg.getText().toString();
            String ml = mail.getText().toString();
            // accepts either an e-mail address or a contact number of at least 10 characters
            if (!ml.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+") && ml.length()<10){
                // Shown only when both checks fail. For example "12345" is not an address and has
                // 5 characters, so it is rejected, while "9876543210" passes on length alone.
                Toast.makeText(this, "Please Enter Valid Email or Number..", Toast.LENGTH_SHORT).show();
            }else {
                // The message must be at least 3 characters: "ok" gets the prompt and "hey" is
                // sent.
                if (message.length()>2) {
                    if (isSubmitting){
                        Toast.makeText(ContactActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before the request starts, so a quick second tap reaches the "Please
                        // Wait" branch.
                        isSubmitting = true;
                        submitText.setVisibility(View.GONE);
                        loader.setVisibility(View.VISIBLE);
                        submitData(msgType, message, ml);
                    }
                } else {
                    Toast.makeText(ContactActivity.this, "Please Write Something..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Helper.setTools("Contact us", this, true);
    }

    private void submitData(String msgType, String message, String ml) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Const.CONTACT, response -> {
            // Any response body containing the character 1 counts as success. Any other body is
            // shown to the user as the toast text.
            if (response.contains("1")){
                isSubmitting = false;
                submitText.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                // Inputs are cleared only on success, so a rejected or failed send keeps what the
                // user typed.
                mail.setText("");
                msg.setText("");
                Toast.makeText(this, "Sent", Toast.LENGTH_SHORT).show();
            } else {
                isSubmitting = false;
                submitText.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // On a network or server error the inputs are kept and only the button state is reset.
            Toast.makeText(this, "Failed to submit", Toast.LENGTH_SHORT).show();
            isSubmitting = false;
            submitText.setVisibility(View.VISIBLE);
            loader.setVisibility(View.GONE);
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map = new HashMap<>();
                map.put("type",msgType);
                map.put("msg",message);
                map.put("em",ml);
                return map;
            }
        };
        Vly.request(stringRequest, this);
    }
}

/*
 * Computes the maturity of a one-time deposit that compounds monthly, from an amount, an annual
 * rate and a tenure given in months or years. It shows the result on screen and can share it as
 * text, draw it into a PDF in Downloads, show it in a statement fragment, or store the inputs in a
 * local SQLite table. Each action handler (calculate, share, pdf, statistic, save) repeats the
 * same input checks and converts tenure to months. Each then calls calculation(), which fills the
 * shared fields investmentAmount, expectedRate, tenure, maturityValue, totalInterest and the
 * maturity date that the handler reads afterwards. The first-payment date lives in date, month (1
 * to 12) and year, set from today in onCreate or from the date picker. It is saved as text that
 * openingSaved parses back when the activity starts with an "Open" extra holding a row index.
 */
package com.priroria.calculator.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.adapter.MyListAdapter;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.frag.Statementsip;
import com.priroria.calculator.helper.Constants;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.helper.PrasingTheDouble;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the statement fragment's listener so the fragment can call onMessage to clear the dim
 * overlay that statistic() sets.
 */
public class EquitySavingActivity extends ChikuAI implements Statementsip.onMessageReadListner {



    boolean isCalculated;
    double investmentAmount;
    /**
     * Monthly rate as a fraction: the entered percent divided by 1200, so 12 % becomes 0.01; pdf()
     * multiplies by 1200 to print the percent again.
     */
    double expectedRate;
    /**
     * Tenure in months once a handler or calculation() has run, even when the user typed years.
     */
    double tenure;
    double maturityValue;
    String name;
    DatePickerDialog.OnDateSetListener setListener;
    /**
     * Short month name of the first-payment date; it must match one of the names openingSaved maps
     * back to a month number.
     */
    String sMonth;
    /**
     * Month name of the maturity date, set together with mMonth and mYear by calculation().
     */
    String msMonth;
    double totalInterest;
    /**
     * bmp is the decoded page background and scalebmp its copy at 1200 by 2010, the PDF page size.
     */
    Bitmap bmp,scalebmp;
    int   mMonth,mYear;

    /**
     * Overlay behind the statement fragment: statistic() dims it, while onMessage and
     * onBackPressed make it transparent again.
     */
    FrameLayout frameLayout;
    /**
     * Handle to the "EMI" database opened in onCreate; historyFunction, save and openingSaved all
     * reach savingTable through it.
     */
    SQLiteDatabase myDatabase;



    EditText investmentEdt;
    EditText rateEdit;
    EditText timeEdit;
    RadioGroup group;
    RadioButton radioButton;
    TextView ansInvestment;
    TextView interestText;
    TextView valueMaturity;
    TextView maturityDate;
    Button day;
    SharedPreferences frontshare;


    /**
     * First-payment day, month and year; month is kept 1-based here, unlike Calendar and
     * DatePicker, which count months from 0.
     */
    int year, month,date;

    /**
     * Handler for the calculate button: hides the keyboard, then runs calculation() only when all
     * three inputs are filled, tenure is at most 360 months and the rate at most 50 percent.
     */
    public void calculate(View v) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

        // Only emptiness is checked here; the texts are parsed as doubles just below.
        if (!investmentEdt.getText().toString().isEmpty() && !rateEdit.getText().toString().isEmpty() && !timeEdit.getText().toString().isEmpty()) {
            tenure = Double.parseDouble(timeEdit.getText().toString());

            int selectedId = group.getCheckedRadioButtonId();

            // find the radiobutton by returned id
            radioButton = findViewById(selectedId);
            // With the year option checked the entry is turned into months, so 2 years becomes 24
            // and every limit below is in months.
            if (radioButton.getText().toString().equals(getString(R.string.year))){
                tenure = Double.parseDouble(timeEdit.getText().toString())*12;
            } else {
                tenure = Double.parseDouble(timeEdit.getText().toString());

            }



            // The tenure test comes first, so input that breaks both limits only reports the
            // tenure; 360 months is the 30-year limit.
            if (tenure <= 360 && Double.parseDouble(rateEdit.getText().toString())<=50) {

                calculation();

            }

            else if (tenure>360){
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
            }



        } else {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Recomputes the result with the same checks as calculate and hands a plain-text summary to
     * the system share chooser.
     */
    public void share(View v) {
        if (!investmentEdt.getText().toString().isEmpty() && !rateEdit.getText().toString().isEmpty() && !timeEdit.getText().toString().isEmpty()) {
            tenure = Double.parseDouble(timeEdit.getText().toString());

            int selectedId = group.getCheckedRadioButtonId();
            radioButton = findViewById(selectedId);
            if (radioButton.getText().toString().equals(getString(R.string.year)))
                tenure = Double.parseDouble(timeEdit.getText().toString())*12;
            else
                tenure = Double.parseDouble(timeEdit.getText().toString());

            if (tenure <= 360 && Double.parseDouble(rateEdit.getText().toString())<=50) {
                // calculation() must run before the text is built, since the message reads the
                // fields and month names it sets.
                calculation();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "EMI- A Calculator app");

                // tenure is printed in months as a double, so 1 year shows as 12.0months; the
                // first date uses sMonth and the maturity date msMonth, both with the same day.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Saving Details-" + "\n\n" + "investmentEdt Amount : " + investmentAmount +

                        "\n" + "tenure : " + tenure + "months" + "\n"+"First Saving: " + date + " " + sMonth + " " + year +"\n\n"+
                        "Total investmentEdt Amount: " + investmentAmount + "\n" + "Total interestText: " + totalInterest + "\n" + "Maturity Value: " + maturityValue  +"\n"
                        + "Maturity Date: " + date +" "+ msMonth+ " " + mYear +"\n\n" + "Calculate by EMI" + "\n" + "https://play.google.com/store/apps/details?id="+ v.getContext().getPackageName());
                // createChooser lets the user pick among the apps that accept text/plain.
                startActivity(Intent.createChooser(sendIntent, "Share Using"));

            }
            else if (tenure>360){
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Recomputes the result, draws it over the scaled background image on a single PDF page, and
     * saves the page in the public Downloads folder. If the file then exists, it opens the file in
     * a PDF viewer.
     */
    public void pdf(View view) {

        if (!investmentEdt.getText().toString().isEmpty() && !rateEdit.getText().toString().isEmpty() && !timeEdit.getText().toString().isEmpty()) {
            tenure = Double.parseDouble(timeEdit.getText().toString());
            int selectedId = group.getCheckedRadioButtonId();
            radioButton = findViewById(selectedId);
            if (radioButton.getText().toString().equals(getString(R.string.year)))
                tenure = Double.parseDouble(timeEdit.getText().toString())*12;
            else
                tenure = Double.parseDouble(timeEdit.getText().toString());
            if (tenure <= 360 && Double.parseDouble(rateEdit.getText().toString())<=50) {
                calculation();
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 0);

                PdfDocument document = new PdfDocument();
                Paint paint = new Paint();


// crate a page description.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(1200, 2010, 1).create();

// start a page.
                PdfDocument.Page page = document.startPage(pageInfo);

// canvas is a page's Canvas.
                Canvas canvas = page.getCanvas();

                // The page is 1200 by 2010, the size scalebmp was scaled to in onCreate, so the
                // background fills it exactly and the coordinates below place text on that image.
                canvas.drawBitmap(scalebmp, 0, 0, paint);
                // With center alignment each x coordinate is the middle of the text, and each y is
                // its baseline.
                paint.setTextSize(33);
                paint.setTextAlign(Paint.Align.CENTER);
                int selectedId2 = group.getCheckedRadioButtonId();
                radioButton = findViewById(selectedId2);
                canvas.drawText(investmentAmount + " " +  Constants.CURRENCY_STORED, 900, 575, paint);
                // expectedRate is the monthly fraction, so multiplying by 1200 gives back the
                // entered percent; for example 0.01 prints as 12.0 %.
                canvas.drawText(expectedRate*1200 + " %", 900, 700, paint);
                // The tenure is printed as typed, with the label of the checked unit, not as the
                // month count used in the maths.
                canvas.drawText(timeEdit.getText().toString() + "  " + radioButton.getText().toString(), 900, 850, paint);


                canvas.drawText(investmentAmount + " " +  Constants.CURRENCY_STORED, 300, 1150, paint);
                canvas.drawText(totalInterest + " " +  Constants.CURRENCY_STORED,900, 1150, paint);
                canvas.drawText(maturityValue + " " +  Constants.CURRENCY_STORED, 600, 1450, paint);
                canvas.drawText(date + " "+ msMonth + " "+ mYear, 600, 1660, paint);

                canvas.drawText(date + " " + sMonth + " " + year , 900, 480, paint);



// finish the page
                document.finishPage(page);


                File myFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                // Seconds since the epoch keep file names distinct unless two PDFs are made within
                // the same second, in which case the later one overwrites the earlier.
                String timestamp = (Long.valueOf((new Date()).getTime() / 1000)).toString();

                File file = new File(myFile, "/" + "Saving_" + timestamp + ".pdf");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    document.writeTo(out);

                    out.flush();
                    out.close();
                    // A new FileOutputStream without append truncates the file, so after this
                    // second pass it holds a single copy of the document.
                    out = new FileOutputStream(file);
                    document.writeTo(out);
                    out.close();
                } catch (Exception e) {
                    // A failed write leaves no file, so the exists() check below opens no viewer.
                    Log.e("PDF ISSUE", e.getMessage());
                    file.delete();
                    Toast.makeText(this, "PDF not saved", Toast.LENGTH_SHORT).show();

                }

// remember close the document
                document.close();

                if (file.exists()) //Checking Whether the file is present or not
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority must match a FileProvider declared for this package, or
                    // getUriForFile throws IllegalArgumentException; the content URI plus the
                    // read-grant flag lets the viewer app open the file.
                    Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

                    intent.setDataAndType(uri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Granting Permission to App to access this file
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intent); // Throws an exception in case the application is not available to view PDF
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Download", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if (tenure>360){
        Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
    }
            else {
        Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
    }

        } else {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the three inputs again and computes maturityValue = investmentAmount × (1 +
     * expectedRate)^tenure, with tenure in months. It then writes the amount, interest, maturity
     * and maturity date to the screen. Example: 10000 at 12 % for 1 year gives expectedRate 0.01
     * and tenure 12, so maturity is 10000 × 1.01^12 ≈ 11268.25 and interest ≈ 1268.25. Callers
     * check the inputs first; this method does no checks of its own.
     */
    public void calculation() {
        NestedScrollView bottom = findViewById(R.id.scroller);
        // Scrolls the scroller view to vertical offset 800 before the results are filled in.
        bottom.smoothScrollTo(0, 800);

        investmentAmount = Double.parseDouble(investmentEdt.getText().toString());
        tenure = Double.parseDouble(timeEdit.getText().toString());

        int selectedId = group.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        radioButton = findViewById(selectedId);
        if(radioButton.getText().toString().equals(getString(R.string.year)))
            tenure = Double.parseDouble(timeEdit.getText().toString())*12;
        else
            tenure = Double.parseDouble(timeEdit.getText().toString());

        // Percent per year divided by 12 months and by 100, so 12 becomes 0.01.
        expectedRate = Double.parseDouble(rateEdit.getText().toString())/1200;

        maturityValue =  ((investmentAmount * (Math.pow((1 + (expectedRate)),tenure))));
        totalInterest = maturityValue - investmentAmount;

        // A whole-number interest is shown as is; otherwise the field itself is rounded half-up to
        // one decimal, so 1268.2503 becomes 1268.3, and that rounded value is what share, pdf and
        // the fragment read later.
        int totalInterestInt =(int) totalInterest;
        if (totalInterestInt == totalInterest)
            interestText.setText(totalInterestInt + "");
        else{
            // new BigDecimal(double) takes the exact binary value, so the rounding goes by that
            // value rather than by its shortest printed form.
            totalInterest = new BigDecimal(totalInterest).setScale(1, RoundingMode.HALF_UP).doubleValue();
            interestText.setText(totalInterest + " " + Constants.CURRENCY_STORED);
        }


        // This text replaces the one set just above; only the rounding of totalInterest from that
        // step stays in effect.
        PrasingTheDouble prasingTheDouble = new PrasingTheDouble(totalInterest);

        interestText.setText(prasingTheDouble.getaDouble()  + " " + Constants.CURRENCY_STORED);


        // The amount gets the same treatment: a fractional input is rounded to one decimal in the
        // field itself before display.
        int investmentInt =(int) investmentAmount;
        if (investmentInt == investmentAmount)
            ansInvestment.setText(investmentInt + " "+ Constants.CURRENCY_STORED);
        else{
            investmentAmount = new BigDecimal(investmentAmount).setScale(1, RoundingMode.HALF_UP).doubleValue();
            ansInvestment.setText(investmentAmount + " "+ Constants.CURRENCY_STORED);
        }


        PrasingTheDouble prasing = new PrasingTheDouble(investmentAmount);

        ansInvestment.setText(prasing.getaDouble()  + " " + Constants.CURRENCY_STORED);

        // Maturity is rounded the same way, so 11268.2503 becomes 11268.3.
        int maturityValueInt =(int) maturityValue;
        if (maturityValueInt == maturityValue)
            valueMaturity.setText(maturityValueInt+ "");
        else{
            maturityValue = new BigDecimal(maturityValue).setScale(1, RoundingMode.HALF_UP).doubleValue();
            valueMaturity.setText(maturityValue + " " + Constants.CURRENCY_STORED);
        }

        PrasingTheDouble maturity = new PrasingTheDouble(maturityValue);

        valueMaturity.setText(maturity.getaDouble()  + " " + Constants.CURRENCY_STORED);


        // Adds the tenure in months to the 1-based start month; the int cast cuts a fractional
        // tenure down to whole months.
        mMonth = (int) (month + tenure);

        // Dividing mMonth - 1 keeps the month within 1 to 12. A November start (11) plus 14 months
        // gives 25, so mYear = year + 24/12 = year + 2 and mMonth = 25 - 24 = 1, January. A
        // December start plus 12 gives 24, so year + 1 and month 12.
        mYear = year + (mMonth-1)/12;
        mMonth = mMonth - (mYear-year)*12;

        // These names match the ones used for the start month, including the longer April and
        // July.
        switch (mMonth)
        {
            case 1:
                msMonth = "Jan";
                break;

            case 2:
                msMonth = "Feb";
                break;
            case 3:
                msMonth = "Mar";
                break;
            case 4:
                msMonth = "April";
                break;
            case 5:
                msMonth = "May";

                break;
            case 6:
                msMonth = "Jun";

                break;
            case 7:
                msMonth = "July";
                break;
            case 8:
                msMonth = "Aug";
                break;
            case 9:
                msMonth = "Sep";
                break;
            case 10:
                msMonth = "Oct";
                break;
            case 11:
                msMonth = "Nov";
                break;
            case 12:
                msMonth = "Dec";
                break;
        }




        // The maturity date keeps the start day unchanged, whatever the length of the target
        // month.
        maturityDate.setText(date + " " + msMonth + " "+ mYear);

    }

    /**
     * Recomputes the result, dims the overlay, then slides in a Statementsip fragment that carries
     * the figures.
     */
    public void statistic(View view) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        if (!investmentEdt.getText().toString().isEmpty() && !rateEdit.getText().toString().isEmpty() && !timeEdit.getText().toString().isEmpty()) {
            tenure = Double.parseDouble(timeEdit.getText().toString());
            int selectedId = group.getCheckedRadioButtonId();
            radioButton = findViewById(selectedId);
            if (radioButton.getText().toString().equals(getString(R.string.year)))
                tenure = Double.parseDouble(timeEdit.getText().toString())*12;
            else
                tenure = Double.parseDouble(timeEdit.getText().toString());
            if (tenure <= 360 && Double.parseDouble(rateEdit.getText().toString())<=50) {

                calculation();
                // #59000000 is black at partial opacity; onMessage or onBackPressed set the
                // overlay back to transparent.
                frameLayout.setBackgroundColor(Color.parseColor("#59000000"));

                // Passes 0 as the first argument, then tenure in months, the monthly rate
                // fraction, the rounded amount, maturity and interest, the 1-based start date and
                // the label "Saving".
                Statementsip fragment = new Statementsip(0d,tenure,expectedRate,investmentAmount,maturityValue,totalInterest,date,month,year,"Saving");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.addToBackStack(null);
                // setCustomAnimations is called before add so the enter and exit animations apply
                // to this fragment.
                ft.setCustomAnimations(R.anim.segmentup, R.anim.segmentdown);

                // The fragment is added into R.id.frame, not swapped in, so the calculator stays
                // underneath it.
                ft.add(R.id.frame, fragment, "Fragment")
                        .commit();

            }

            else if (tenure>360){
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the screen: ads, the database and its table, view lookups, the PDF background,
     * today's date as the first-payment date and the date picker. When the activity is started
     * with an "Open" extra, it also loads that saved row.
     */
    @Override
    public void onCreate(  @Nullable final Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equity_linked_saving);



        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));

        frontshare = this.getApplicationContext().getSharedPreferences( this.getPackageName() , Activity.MODE_PRIVATE);

        myDatabase =  openOrCreateDatabase("EMI",MODE_PRIVATE,null);
        // id INTEGER PRIMARY KEY makes id the row id, so inserts that leave it out get a new
        // unique value; save stores tenure in years and interest as the entered percent.
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS savingTable(name TEXT,principalAmount DOUBLE,interest DOUBLE,tenure DOUBLE,date TEXT,id INTEGER PRIMARY KEY)");

        LinearLayout relativeLayout = findViewById(R.id.mainlinear);
        Animation animat = AnimationUtils.loadAnimation(this, R.anim.slideup);

        relativeLayout.startAnimation(animat);

        investmentEdt = findViewById(R.id.InvestmentAmount);
        rateEdit = findViewById(R.id.interestamoount);
        timeEdit = findViewById(R.id.tenure);
        day = findViewById(R.id.date);
        ansInvestment = findViewById(R.id.investment);

        interestText = findViewById(R.id.totalinterest);
        valueMaturity = findViewById(R.id.MaturityValue);
        maturityDate = findViewById(R.id.finaldate);

        frameLayout = findViewById(R.id.blur);

        group = findViewById(R.id.togle);
        bmp = BitmapFactory.decodeResource(getResources(), R.drawable.savingdetails);
        // Scaled once here to the 1200 by 2010 PDF page size used in pdf(); false selects
        // unfiltered scaling.
        scalebmp = Bitmap.createScaledBitmap(bmp, 1200, 2010, false);


        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 below brings it into the 1-to-12 range that
        // calculation() and the switches expect.
        month = c.get(Calendar.MONTH);
        date = c.get(Calendar.DAY_OF_MONTH);
        month=month+1;

        // Each month number maps to the same name as in calculation() and onDateSet, and
        // openingSaved parses these names back, so any change must be made in all four places.
        switch (month)
        {
            case 1:
                sMonth = "Jan";
                break;

            case 2:
                sMonth = "Feb";
                break;
            case 3:
                sMonth = "Mar";
                break;
            case 4:
                sMonth = "April";
                break;
            case 5:
                sMonth = "May";

                break;
            case 6:
                sMonth = "Jun";

                break;
            case 7:
                sMonth = "July";
                break;
            case 8:
                sMonth = "Aug";
                break;
            case 9:
                sMonth = "Sep";
                break;
            case 10:
                sMonth = "Oct";
                break;
            case 11:
                sMonth = "Nov";
                break;
            case 12:
                sMonth = "Dec";
                break;
        }

        day.setText("First EMI: "+  date + " " + sMonth + " " + year );




        // Receives the picked date with a 0-based month and stores it as the new first-payment
        // date, which the next calculation and save then use.
        setListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int date) {
                EquitySavingActivity.this.date = date;
                EquitySavingActivity.this.month = month+1;
                EquitySavingActivity.this.year = year;
                switch (EquitySavingActivity.this.month)
                {
                    case 1:
                        sMonth = "Jan";
                        break;

                    case 2:
                        sMonth = "Feb";
                        break;
                    case 3:
                        sMonth = "Mar";
                        break;
                    case 4:
                        sMonth = "April";
                        break;
                    case 5:
                        sMonth = "May";

                        break;
                    case 6:
                        sMonth = "Jun";

                        break;
                    case 7:
                        sMonth = "July";
                        break;
                    case 8:
                        sMonth = "Aug";
                        break;
                    case 9:
                        sMonth = "Sep";
                        break;
                    case 10:
                        sMonth = "Oct";
                        break;
                    case 11:
                        sMonth = "Nov";
                        break;
                    case 12:
                        sMonth = "Dec";
                        break;
                }

                day.setText("First EMI: "+ EquitySavingActivity.this.date  + " " + sMonth + " " + EquitySavingActivity.this.year);
            }
        };

        // A row index passed as text; Integer.parseInt throws on text that is not a whole number.
        String val = getIntent().getStringExtra("Open");

        if (val != null)
        {
            int position = Integer.parseInt(val);
            // Runs only after the views above are found, because openingSaved writes into them and
            // then calls calculation().
            openingSaved(position);
        }


        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // month - 1 gives the picker back its 0-based month, so it opens on the current
                // first-payment date.
                DatePickerDialog dialog = new DatePickerDialog(EquitySavingActivity.this, android.R.style.Theme_Holo_Dialog_MinWidth, setListener, year, month-1, date);
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(back);
                dialog.show();




            }
        });






        Helper.setTools(getString(R.string.equity_linked_scheme), this, true);
    }


    /**
     * Called by the Statementsip fragment through its listener; makes the overlay that statistic()
     * dimmed transparent again.
     */
    @Override
    public void onMessage() {
        frameLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }


    public void history(View v)
    {
        historyFunction();
    }



    /**
     * Reads every row of savingTable into parallel lists and shows them in a dialog list through
     * MyListAdapter. List index i is the i-th row of this query, the same query openingSaved runs,
     * so a position can be passed there. The query has no ORDER BY, so both depend on SQLite
     * returning rows in the same order each time.
     */
    public void historyFunction()
    {
        List <String> names;
        List <Double> principalAmount;
        List <Integer> id;
        List <String> dates;
        List <Double> tenure;
        List<Double> interest;

        Cursor c = myDatabase.rawQuery("SELECT * FROM savingTable",null);

        principalAmount = new ArrayList<>();
        id = new ArrayList<>();
        names = new ArrayList<>();
        interest = new ArrayList<>();
        tenure = new ArrayList<>();
        dates =  new ArrayList<>();

        int idIndex = c.getColumnIndex("id");
        int nameIndex = c.getColumnIndex("name");
        int princiIndex = c.getColumnIndex("principalAmount");
        int interestIndex = c.getColumnIndex("interest");
        int tenureIndex = c.getColumnIndex("tenure");
        int dateIndex = c.getColumnIndex("date");

        // On an empty table moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // the dialog shows an empty list.
        c.moveToFirst();

        while ( !c.isAfterLast() )
        {
            names.add(c.getString(nameIndex));
            id.add(c.getInt(idIndex));
            principalAmount.add(c.getDouble(princiIndex));
            interest.add(c.getDouble(interestIndex));
            tenure.add(c.getDouble(tenureIndex));
            dates.add(c.getString(dateIndex));

            c.moveToNext();
        }
        c.close();



        final Dialog dialog = new  Dialog(this);
        dialog.setContentView(R.layout.history);

        dialog.setCancelable(true);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(back);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog width wraps its content and the height fills the window.
        dialog.getWindow().setLayout(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);


        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = android.R.style.Animation_Dialog;


        dialog.show();
        // The adapter gets the names, amounts, dates, ids and tenures (stored in years), with null
        // as its last argument.
        MyListAdapter adapter = new MyListAdapter(this,names, principalAmount,dates, id, tenure, null);
        ListView myList = dialog.findViewById(R.id.historyList);

        myList.setAdapter(adapter);

        ImageButton cancle = dialog.findViewById(R.id.canceling);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }


    /**
     * Checks and recomputes like calculate, then asks for a name in a dialog. When the dialog's
     * save button is tapped, it inserts the typed inputs as a new row of savingTable.
     */
    public void save(View v){
        if (!investmentEdt.getText().toString().isEmpty() && !rateEdit.getText().toString().isEmpty() && !timeEdit.getText().toString().isEmpty()) {
            tenure = Double.parseDouble(timeEdit.getText().toString());

            int selectedId = group.getCheckedRadioButtonId();
            radioButton = findViewById(selectedId);
            if (radioButton.getText().toString().equals(getString(R.string.year)))
                tenure = Double.parseDouble(timeEdit.getText().toString())*12;
            else
                tenure = Double.parseDouble(timeEdit.getText().toString());
            if (tenure <= 360 && Double.parseDouble(rateEdit.getText().toString())<=50) {

                calculation();

                // The typed values are stored, not the rounded fields from calculation(), and the
                // rate is kept as the entered percent rather than the monthly fraction.
                double loanSql = Double.parseDouble(investmentEdt.getText().toString());
                double interestSql = Double.parseDouble(rateEdit.getText().toString());
                // The month is stored by the name openingSaved reads back, so the saved text
                // looks like "5 Mar 2024", with day, month and year separated by spaces.
                final String datesql = date + " " + sMonth + " " + (year);


                double tenureSql;

                // Tenure is stored in years: a year entry as typed, a month entry divided by 12,
                // so 18 months becomes 1.5.
                if (radioButton.getText().toString().equals(getString(R.string.year)))
                    tenureSql = Double.parseDouble(timeEdit.getText().toString());
                else
                    tenureSql = Double.parseDouble(timeEdit.getText().toString())/12;


                final Dialog dialog = new  Dialog(this);
                dialog.setContentView(R.layout.file_name);
                dialog.setCancelable(true);
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(back);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);


                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                wmlp.windowAnimations = android.R.style.Animation_Dialog;

                dialog.show();

                ImageButton cancle;


                final EditText naming;
                cancle = dialog.findViewById(R.id.canceling);
                Button sav;
                naming = dialog.findViewById(R.id.naming);
                sav = dialog.findViewById(R.id.save);

                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Copied into a final local so the click listener below can capture it.
                final double finalTenureSql = tenureSql;
                sav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        name = naming.getText().toString();
                        // A blank name is saved as "EMPTY".
                        if (name.isEmpty())
                            name = "EMPTY";

                        // Bound parameters carry the values, so quotes in the name do not break
                        // the statement; id is left out and SQLite fills it in.
                        myDatabase.execSQL("INSERT INTO savingTable(name,principalAmount,interest,tenure,date) VALUES (?,?,?,?,?)",
                                new Object[]{name, loanSql, interestSql, finalTenureSql, datesql});
                        dialog.dismiss();
                    }
                });
            }
            else if (tenure>360){
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this, "Interest rate should be less than 50%", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads the row at index position of the same unordered query historyFunction runs, fills the
     * inputs and the first-payment date from it, and recalculates. position must be below the row
     * count, or get throws IndexOutOfBoundsException.
     */
    public void openingSaved(int position)
    {

        Cursor c = myDatabase.rawQuery("SELECT * FROM savingTable",null);
        List<Double> principalAmount;
        List<String> datevalue;
        List<Integer> id;
        List<String> name;
        List<Double> interest;
        List<Double> tenure;

        principalAmount = new ArrayList<>();
        datevalue = new ArrayList<>();
        id = new ArrayList<>();
        name = new ArrayList<>();
        interest = new ArrayList<>();
        tenure = new ArrayList<>();

        int idIndex = c.getColumnIndex("id");
        int nameIndex = c.getColumnIndex("name");
        int princiIndex = c.getColumnIndex("principalAmount");
        int interestIndex = c.getColumnIndex("interest");
        int tenureIndex = c.getColumnIndex("tenure");
        int dateIndex = c.getColumnIndex("date");

        c.moveToFirst();

        while ( !c.isAfterLast() )
        {

            name.add(c.getString(nameIndex));
            id.add(c.getInt(idIndex));
            principalAmount.add(c.getDouble(princiIndex));
            interest.add(c.getDouble(interestIndex));
            tenure.add(c.getDouble(tenureIndex));
            datevalue.add(c.getString(dateIndex));

            c.moveToNext();
        }
        c.close();

        investmentEdt.setText(String.valueOf(principalAmount.get(position)));
        // The stored tenure is in years, so it goes back into the field as years, for example 1.5.
        timeEdit.setText(String.valueOf(tenure.get(position)));
        rateEdit.setText(String.valueOf(interest.get(position)));
        // Shows the stored date text as is, without the "First EMI:" prefix that onCreate adds.
        day.setText(String.valueOf(datevalue.get(position)));

        // The date is stored as day, month name and year separated by spaces, so the split gives
        // the day at 0, the name at 1 and the year at 2.
        String[] datestring = datevalue.get(position).split(" ");


        date = Integer.parseInt(datestring[0]);


        sMonth = datestring[1];

        // A name that matches no case leaves month unchanged.
        switch (sMonth)
        {
            case "Jan":
                month = 1;
                break;

            case "Feb":
                month = 2;
                break;
            case "Mar":
                month = 3;
                break;
            case "April":
                month = 4;
                break;
            case "May":
                month = 5;

                break;
            case "Jun":
                month = 6;

                break;
            case "July":
                month = 7;
                break;
            case "Aug":
                month = 8;
                break;
            case "Sep":
                month = 9;
                break;
            case "Oct":
                month = 10;
                break;
            case "Nov":
                month = 11;
                break;
            case "Dec":
                month = 12;
                break;
        }

        year = Integer.parseInt(datestring[2]);


        // calculation() below derives tenure again from timeEdit and the checked radio button,
        // replacing this value.
        this.tenure = Double.valueOf(timeEdit.getText().toString())*12;


        calculation();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, whatever its id, opens the history dialog before the default handling
        // runs.
        historyFunction();

        return super.onOptionsItemSelected(item);
    }





    /**
     * Clears the dim overlay, then hands the back press to AdCode.showIntWithLoaderOnBack instead
     * of the superclass method.
     */
    @Override
    public void onBackPressed() {
        frameLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        AdCode.showIntWithLoaderOnBack(this);
    }
}

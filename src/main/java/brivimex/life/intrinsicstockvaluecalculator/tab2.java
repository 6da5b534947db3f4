/*
 * Estimates a selling price from earnings per share, two growth rates with the number of years at
 * the first, and a yield percentage. On a button click the handler first folds the two rates into
 * one average yearly growth over ten years. It then discounts six years of grown earnings, plus a
 * specially weighted seventh, at the yield. That sum is averaged with a second closed-form
 * estimate. Inputs and intermediates are kept in fields that each click overwrites, and a parse
 * failure stops the click before anything is computed.
 */
package brivimex.life.intrinsicstockvaluecalculator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class tab2 extends Fragment
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private double f_crazy_growth;
    private double f_crazy_growth_save;
    private double f_crazy_yield_old;
    private double f_crazy_yield;
    private double f_crazy_yield_2;
    private double f_crazy_yield_3;
    private double f_crazy_yield_4;
    private double f_crazy_yield_5;
    private double f_crazy_yield_6;
    private double f_crazy_yield_7;
    private double f_crazy_yield_g;
    private double f_firstgrowth;
    private double f_secondgrowth;
    private double f_crazy_eps;
    private double f_elekformula;
    private double f_years;
    private double f_y_equivalent;
    private Button clickbutton2;
    private EditText edittext203;
    private EditText edittext205;
    private EditText edittext207;
    private EditText edittext217;
    private EditText edittext219;
    private TextView textview210;
    private TextView textview211;

    public static tab2 newInstance(String param1, String param2)
    {
        tab2 fragment = new tab2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_tab2, container, false);
        clickbutton2 = rootView.findViewById(R.id.button2);
        textview210 = rootView.findViewById(R.id.text210);
        textview211 = rootView.findViewById(R.id.text211);
        edittext203 = rootView.findViewById(R.id.text203);
        edittext205 = rootView.findViewById(R.id.text205);
        edittext207 = rootView.findViewById(R.id.text207);
        edittext217 = rootView.findViewById(R.id.text217);
        edittext219 = rootView.findViewById(R.id.text219);
        clickbutton2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                double d;
                String str_tmp;
                try
                {
                    String str = edittext203.getText().toString();
                    f_crazy_eps = Double.parseDouble(str);

                    str = edittext205.getText().toString();
                    f_firstgrowth = Double.parseDouble(str);

                    str = edittext217.getText().toString();
                    f_years = Double.parseDouble(str);
                    // The loop covers only ten years, so any count of ten or more means the first
                    // rate applies every year. A fractional count rounds up: 3.5 uses the first
                    // rate for years 0 to 3.
                    if(f_years > 10.0)
                        f_years = 10.0;

                    str = edittext219.getText().toString();
                    f_secondgrowth = Double.parseDouble(str);
                    // Compound ten years: first growth rate for f_years, then the second rate
                    d = 1.0;
                    for(int i = 0; i < 10; ++i)
                    {
                        d = d * (100.0 + ((f_years > i)?f_firstgrowth:f_secondgrowth))/100.0;
                    }
                    // This is the geometric mean yearly rate as a percentage. Example: 20 % for 5
                    // years, then 10 %, gives 1.2^5 × 1.1^5 ≈ 4.0075, and its tenth root makes
                    // about 14.89 %.
                    f_crazy_growth = (Math.pow(d,0.1)-1.0)*100.0;

                    // Keeps the percentage form for the closed-form estimate below; the next line
                    // turns the working value into a factor, 14.89 becoming 1.1489.
                    f_crazy_growth_save = f_crazy_growth;

                    f_crazy_growth = f_crazy_growth/100.0+1.0;

                    str = edittext207.getText().toString();
                    // The yield is parsed last, so a bad yield still leaves the growth fields
                    // updated when the handler returns.
                    f_crazy_yield_old = Double.parseDouble(str);
                }
                catch (NumberFormatException e)
                {
                    textview211.setTextColor(Color.RED);
                    textview211.setText(R.string.error_number);
                    return;
                }

                if(f_crazy_yield_old <= 0.0)
                    f_crazy_yield_g = 0.0;
                // Otherwise 1.0425 × yield, so a yield of 8 gives 8.34 and a factor of 1.0834.
                else
                    f_crazy_yield_g = 2.085*f_crazy_yield_old/2.0;
                // A yield of zero or less gives a factor of 1.0, which leaves the seventh-year
                // weight below at exactly 10.
                f_crazy_yield_g = (f_crazy_yield_g+100.0)/100.0;

                // These build the powers (1 + yield/100)^1 through ^7 by repeated multiplication;
                // each serves as the discount divisor for the year of the same number.
                f_crazy_yield = (f_crazy_yield_old+100.0)/100.0;
                f_crazy_yield_2 = f_crazy_yield*((f_crazy_yield_old+100.0)/100.0);
                f_crazy_yield_3 = f_crazy_yield_2*((f_crazy_yield_old+100.0)/100.0);
                f_crazy_yield_4 = f_crazy_yield_3*((f_crazy_yield_old+100.0)/100.0);
                f_crazy_yield_5 = f_crazy_yield_4*((f_crazy_yield_old+100.0)/100.0);
                f_crazy_yield_6 = f_crazy_yield_5*((f_crazy_yield_old+100.0)/100.0);
                f_crazy_yield_7 = f_crazy_yield_6*((f_crazy_yield_old+100.0)/100.0);

                // Each term is EPS × growth^n / yield^n for years 1 to 6.
                d = f_crazy_eps*f_crazy_growth/(f_crazy_yield);
                d += f_crazy_eps*Math.pow(f_crazy_growth,2.0)/(f_crazy_yield_2);
                d += f_crazy_eps*Math.pow(f_crazy_growth,3.0)/(f_crazy_yield_3);
                d += f_crazy_eps*Math.pow(f_crazy_growth,4.0)/(f_crazy_yield_4);
                d += f_crazy_eps*Math.pow(f_crazy_growth,5.0)/(f_crazy_yield_5);
                d += f_crazy_eps*Math.pow(f_crazy_growth,6.0)/(f_crazy_yield_6);
                // The seventh-year term is scaled by 10 / factor^6; at a yield of 8 the factor is
                // 1.0834, and the weight is about 10 / 1.617 ≈ 6.18.
                d += f_crazy_eps*Math.pow(f_crazy_growth,7.0)/(f_crazy_yield_7)*10.0*Math.pow(1.0/f_crazy_yield_g,6.0);

                // Uses the growth percentage, not the factor. A negative average growth makes its
                // square root NaN, and that NaN then reaches the displayed price.
                f_elekformula = f_crazy_eps*(Math.pow(f_crazy_growth_save,0.5)*100.0+f_crazy_growth_save*f_crazy_growth_save)/(Math.pow(2.718,f_crazy_yield_old*0.10)*18.0);

                // The shown price is the plain mean of the discounted sum and the closed-form
                // estimate.
                str_tmp = String.format("Selling price: %.3f", (d+f_elekformula)/2.0);
                textview211.setTextColor(Color.BLACK);
                textview211.setText(str_tmp);

                // Example: a yield of 8 gives 8^0.92 × 0.6039 + 5 ≈ 6.774 × 0.6039 + 5 ≈ 9.091; a
                // negative yield makes the power NaN.
                f_y_equivalent = Math.pow(f_crazy_yield_old,0.92)*0.6039+5.000;

                // Equity divides EPS by the first growth rate as a fraction, so a first rate of
                // zero shows an infinite value.
                str_tmp = String.format("Equity: %.3f Yield equivalent to old formula: %.3f", f_crazy_eps * 100.0 / f_firstgrowth, f_y_equivalent);
                textview210.setTextColor(Color.LTGRAY);
                textview210.setText(str_tmp);
            }
        });


        return rootView;
    }
}

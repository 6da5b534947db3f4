/*
 * Turns four typed numbers (capital, earnings per share, a monopoly percentage and a risk
 * percentage) into a purchase price, and shows it with two derived ratios. onCreateView inflates
 * the layout, binds the views and installs a click listener. All the work happens in that
 * listener: it parses the inputs into fields that each click overwrites, scales and discounts a
 * base value, caps it in one case, and writes the status and detail lines.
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

public class tab1 extends Fragment
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private double f_monopoly_capital;
    private double f_monopoly_eps;
    private double f_monopoly_monopoly;
    private double f_monopoly_risk;
    private String mParam1;
    private String mParam2;
    private Button clickbutton1;
    private TextView textview110;
    private TextView textview111;
    private EditText edittext103;
    private EditText edittext105;
    private EditText edittext107;
    private EditText edittext109;

    public static tab1 newInstance(String param1, String param2)
    {
        tab1 fragment = new tab1();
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
        View rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        clickbutton1 = rootView.findViewById(R.id.button1);
        textview110 = rootView.findViewById(R.id.text110);
        textview111 = rootView.findViewById(R.id.text111);
        edittext103 = rootView.findViewById(R.id.text103);
        edittext105 = rootView.findViewById(R.id.text105);
        edittext107 = rootView.findViewById(R.id.text107);
        edittext109 = rootView.findViewById(R.id.text109);

        clickbutton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                double d;
                String str_tmp;
                // Every field must hold a number; Double.parseDouble throws NumberFormatException
                // on empty or non-numeric text, and the result line then shows an error.
                try
                {
                    String str = edittext103.getText().toString();
                    f_monopoly_capital = Double.parseDouble(str);

                    str = edittext105.getText().toString();
                    f_monopoly_eps = Double.parseDouble(str);

                    str = edittext107.getText().toString();
                    f_monopoly_monopoly = Double.parseDouble(str);

                    str = edittext109.getText().toString();
                    f_monopoly_risk = Double.parseDouble(str);
                }
                catch (NumberFormatException e)
                {
                    textview111.setTextColor(Color.RED);
                    textview111.setText(R.string.error_number);
                    return;
                }
                // Clamp the monopoly percentage to 0..100
                if (f_monopoly_monopoly > 100.0)
                {
                    f_monopoly_monopoly = 100.0;
                    // Writes the clamped value back into the input so the user sees the figure
                    // actually used; the clamp must come before the next transform, which reuses
                    // this field for the multiplier.
                    edittext107.setText("100");
                }
                else if (f_monopoly_monopoly < 0.0)
                {
                    f_monopoly_monopoly = 0.0;
                    edittext107.setText("0");
                }
                // Converts the 0..100 percentage into a multiplier from 1.0 to 2.2585; for
                // example, 50 gives 1.629 25.
                f_monopoly_monopoly = f_monopoly_monopoly * 1.2585 / 100.0 + 1.0;
                // Capital is a divisor here, so zero capital gives infinite or NaN results rather
                // than an exception. Example: capital 10 and EPS 2 give 9.13 + 10 × (0.2 − 0.1) ×
                // 16.83 = 25.96.
                d = f_monopoly_capital * 0.913 + f_monopoly_capital * (f_monopoly_eps / f_monopoly_capital - 0.10) * 16.83;
                // Risk discounts the value by (100 + risk) / 100; risk 20 divides it by 1.2, and
                // risk 0 leaves it as is.
                d = f_monopoly_monopoly * d * 100.0 / (f_monopoly_risk + 100.0);
                // Below about 10.8 % monopoly (multiplier 1.13585) only a tenth of the price above
                // 3.5 × capital counts.
                if (f_monopoly_monopoly < 1.13585)
                    if (d > f_monopoly_capital * 3.5)
                    {
                        // Example: capital 10 and EPS 5 at 0 % monopoly give 76.45, which is above
                        // 35, so the price becomes 35 + 41.45 × 0.1 = 39.145.
                        double boardprice = f_monopoly_capital * 3.5;
                        d = boardprice + (d - f_monopoly_capital * 3.5) * 0.1;
                    }
                // r is EPS as a percentage of the price. With capital 10, EPS 2 and zero monopoly
                // and risk, this reads 25.960, 7.7 % and 2.6.
                str_tmp = String.format("Purchase price: %.3f r: %.1f %% Return on the new investment dollar: %.1f", d, f_monopoly_eps * 100.0 / d, d / f_monopoly_capital);
                // A price below half the capital replaces the whole result line with an error in
                // red.
                if (d * 2.0 < f_monopoly_capital)
                {
                    str_tmp = String.format("ERROR: %.3f", d);
                    textview111.setTextColor(Color.RED);
                }
                else
                    textview111.setTextColor(Color.BLACK);

                textview111.setText(str_tmp);

                // Intrinsic value is the price divided by 0.83, so a price of 25.96 shows 31.277.
                str_tmp = String.format("ROE: %.3f %% Intrinsic Value: %.3f", f_monopoly_eps * 100.0 / f_monopoly_capital,d * 100.0 / 83.0);
                textview110.setTextColor(Color.LTGRAY);
                textview110.setText(str_tmp);
            }
        });

        return rootView;
    }
}

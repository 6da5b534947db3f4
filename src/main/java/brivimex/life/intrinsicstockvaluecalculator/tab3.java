/*
 * Turns seven numeric fields into three valuation figures and an owner-profit line each time the
 * button is pressed. onCreateView inflates the layout, caches the views in fields and installs a
 * click listener, and that listener does all the work, so the views must be bound before any
 * click. Each click parses the inputs and builds the first figure from a ten-year discounted
 * dividend sum plus a discounted capital value. It then runs a second ten-year pass, discounting
 * at base rate plus risk, for the other two figures. The double fields hold intermediate results
 * on the fragment, but each click assigns every one of them before reading it, so nothing carries
 * over between clicks.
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

/**
 * Keeps the input and result views as fields so that the click listener created in onCreateView
 * can read and write them after that method has returned.
 */
public class tab3 extends Fragment {
/**
 * Growth rates in percent for years 1 to 5 (a), years 6 to 10 (b) and the single step past year 10
 * (c), copied from the parsed inputs for the second valuation.
 */
private double f_risk_seeking_growth_a=0.0,f_risk_seeking_growth_b=0.0,f_risk_seeking_growth_c=0.0;
private double f_risk_seeking_capital_value=0.0;
/**
 * f_discont_dividend_value_next keeps the dividend as typed, while f_discont_dividend_value is
 * later rescaled by one year of growth; the base rate and risk hold percentages after being
 * averaged with fixed values.
 */
private double f_discont_dividend_value_next=0.0,f_discont_capital_value=0.0,f_discont_dividend_value=0.0,f_discont_growth_a=0.0,f_discont_growth_b=0.0,f_discont_growth_c=0.0,f_discont_baserate=0.0,f_discont_risk=0.0;
private double f_discont_calculated_summa=0.0,f_discont_calculated_capital=0.0,f_discont_calculated_dividend=0.0;
/**
 * Running sums and per-year state of the second valuation, reassigned at the start of every
 * calculation.
 */
private double f_risk_seeking_owner_profit=0.0,f_risk_seeking_discont_temp=0.0,f_risk_seeking_capital_temp=0.0,f_risk_seeking_dividend_temp=0.0;
private double f_risk_seeking_calculated_capital_med=0.0,f_risk_seeking_calculated_capital=0.0,f_risk_seeking_calculated_dividend=0.0,f_risk_seeking_calculated_eps=0.0;
/**
 * f_print_a and f_print_b are put in order before display; f_print_temp is only the slot used to
 * swap them.
 */
private double f_print_a=0.0,f_print_b=0.0,f_print_c=0.0,f_print_temp=0.0; 

private Button clickbutton3;
private TextView textview316,textview316_0,textview317,textview317_2;
private EditText edittext303,edittext305,edittext307,edittext309,edittext311,edittext313,edittext315;

	  private static final String ARG_PARAM1 = "param1";
	  private static final String ARG_PARAM2 = "param2";

	  private String mParam1;
	  private String mParam2;

	  public tab3() {
		  // Required empty public constructor
	  }

	  /**
	   * Use this factory method to create a new instance of
	   * this fragment using the provided parameters.
	   *
	   * @param param1 Parameter 1.
	   * @param param2 Parameter 2.
	   * @return A new instance of fragment tab3.
	   */
	  public static tab3 newInstance(String param1, String param2) {
		  tab3 fragment = new tab3();
		  Bundle args = new Bundle();
		  args.putString(ARG_PARAM1, param1);
		  args.putString(ARG_PARAM2, param2);
		  fragment.setArguments(args);
		  return fragment;
	  }

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  // Arguments exist only when the fragment was built through newInstance; the bare
		  // constructor leaves both params null.
		  if (getArguments() != null) {
			  mParam1 = getArguments().getString(ARG_PARAM1);
			  mParam2 = getArguments().getString(ARG_PARAM2);
		  }
	  }
      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    		  // attachToRoot is false because the fragment manager adds the returned view to the
    		  // container itself.
    		  View view=inflater.inflate(R.layout.fragment_tab3, container, false);

		// The listener reads these fields later, so every lookup must be done before the view is
		// returned.
		clickbutton3 = view.findViewById(R.id.button3);
		textview316_0 = view.findViewById(R.id.text316_0);
		textview316 = view.findViewById(R.id.text316);
		textview317 = view.findViewById(R.id.text317);
		textview317_2 = view.findViewById(R.id.text317_2);
		edittext303 = view.findViewById(R.id.text303);
		edittext305 = view.findViewById(R.id.text305);
		edittext307 = view.findViewById(R.id.text307);
		edittext309 = view.findViewById(R.id.text309);
		edittext311 = view.findViewById(R.id.text311);
		edittext313 = view.findViewById(R.id.text313);
		edittext315 = view.findViewById(R.id.text315);

		// Runs on the main thread for each press; all arithmetic is in doubles, so a division by
		// zero yields Infinity or NaN instead of throwing.
		clickbutton3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
				
				// Variables for Edit Text.
				String et_f_discont_capital_value; 
				String et_f_discont_dividend_value;
				String et_f_discont_growth_a;
				String et_f_discont_growth_b;
				String et_f_discont_growth_c;
				String et_f_discont_baserate;
				String et_f_discont_risk;
				
				// Parsing stops at the first bad field, and fields parsed before it have already
				// been overwritten, which does no harm because every click parses them all again.
				try {
					et_f_discont_capital_value = edittext303.getText().toString();
					// An empty or non-numeric field makes Double.parseDouble throw
					// NumberFormatException, and the catch below shows an error instead of the
					// standard result.
					f_discont_capital_value = Double.parseDouble(et_f_discont_capital_value);
				
					f_risk_seeking_capital_value = f_discont_capital_value;
				
					et_f_discont_dividend_value = edittext305.getText().toString();
					f_discont_dividend_value = Double.parseDouble(et_f_discont_dividend_value);
				
					// Keeps the dividend as typed, because f_discont_dividend_value is later
					// divided by one year of growth while the owner-profit line and the second
					// valuation need the raw figure.
					f_discont_dividend_value_next = f_discont_dividend_value;

					et_f_discont_growth_a = edittext307.getText().toString();
					f_discont_growth_a = Double.parseDouble(et_f_discont_growth_a);
					f_risk_seeking_growth_a = f_discont_growth_a;
		
					et_f_discont_growth_b = edittext309.getText().toString();
					f_discont_growth_b = Double.parseDouble(et_f_discont_growth_b);
					f_risk_seeking_growth_b = f_discont_growth_b;

					et_f_discont_growth_c = edittext311.getText().toString();
					f_discont_growth_c = Double.parseDouble(et_f_discont_growth_c);
					f_risk_seeking_growth_c = f_discont_growth_c;
				
					et_f_discont_baserate = edittext313.getText().toString();
					f_discont_baserate = Double.parseDouble(et_f_discont_baserate);
					// The entered base rate is averaged with 6, so an input of 10 becomes (10 + 6)
					// / 2 = 8 percent and an input of 4 becomes 5.
					f_discont_baserate = (f_discont_baserate + 6.0) / 2.0;
				
					et_f_discont_risk = edittext315.getText().toString();
					f_discont_risk = Double.parseDouble(et_f_discont_risk);
				}
				catch (NumberFormatException e) {
					// Red marks the error. The success path sets this view back to black, which
					// matters because the same view also shows the standard result. The other
					// three result views keep whatever they last showed.
					textview316.setTextColor(Color.RED);
					textview316.setText(R.string.error_number);
					return;
				}
				// Averaged with 4 in the same way, so a risk input of 6 becomes 5 percent; it sits
				// after the try because it cannot throw.
				f_discont_risk = (f_discont_risk + 4.0) / 2.0;
				
				// Undoes one year of growth a so that the first projected dividend equals the
				// entered one: 5 with growth 10 becomes 500 / 110 ≈ 4.545, and 4.545 × 1.1 = 5. A
				// growth of -100 divides by zero here.
				f_discont_dividend_value = (f_discont_dividend_value * 100.0) / (f_discont_growth_a + 100.0);
				
				// One-year discount factor at the adjusted base rate; at 8 percent it is 1 / 1.08
				// ≈ 0.926.
				double f_discont_discont = 1.0 / ((f_discont_baserate / 100.0) + 1.0);
				// Discounts the capital over ten years, five at the base rate and five at 6
				// percent, which is the same path the dividends of years 6 to 10 follow.
				double f_capital_discont = Math.pow(f_discont_discont,5.0) * Math.pow(1.0 / 1.06,5.0);
				
				// Capital projected eleven years forward, with five years at growth a, five at b
				// and one at c; with every rate at 10 percent, a capital of 100 becomes 100 ×
				// 1.1^11 ≈ 285.3.
				double f_summa_real_a;
				
						//_a
				f_summa_real_a = ((f_discont_capital_value * (f_discont_growth_a + 100.0) / 100.0) * (f_discont_growth_a + 100.0) / 100.0 * (f_discont_growth_a + 100.0) / 100.0 * (f_discont_growth_a + 100.0) / 100.0 * (f_discont_growth_a + 100.0) / 100.0 
						//_b
						 * (f_discont_growth_b + 100.0) / 100.0 * (f_discont_growth_b + 100.0) / 100.0 * (f_discont_growth_b + 100.0) / 100.0 * (f_discont_growth_b + 100.0) / 100.0 * (f_discont_growth_b + 100.0) / 100.0 
						//_c
						 * (f_discont_growth_c + 100.0) / 100.0);
				
				// Ten yearly dividends that compound at growth a up to year 5 and at growth b for
				// years 6 to 10; the first equals the entered dividend because of the rescaling
				// above.
				double i_dividend_value_1st,i_dividend_value_2nd,i_dividend_value_3rd,i_dividend_value_4th,i_dividend_value_5th,i_dividend_value_6th,i_dividend_value_7th,i_dividend_value_8th,i_dividend_value_9th,i_dividend_value_10th;
				i_dividend_value_1st = ((f_discont_dividend_value * (f_discont_growth_a + 100.0)) / 100.0);
				i_dividend_value_2nd = ((i_dividend_value_1st * (f_discont_growth_a + 100.0)) / 100.0);
				i_dividend_value_3rd = ((i_dividend_value_2nd * (f_discont_growth_a + 100.0)) / 100.0);
				i_dividend_value_4th = ((i_dividend_value_3rd * (f_discont_growth_a + 100.0)) / 100.0);
				i_dividend_value_5th = ((i_dividend_value_4th * (f_discont_growth_a + 100.0)) / 100.0);
				i_dividend_value_6th = ((i_dividend_value_5th * (f_discont_growth_b + 100.0)) / 100.0);
				i_dividend_value_7th = ((i_dividend_value_6th * (f_discont_growth_b + 100.0)) / 100.0);
				i_dividend_value_8th = ((i_dividend_value_7th * (f_discont_growth_b + 100.0)) / 100.0);
				i_dividend_value_9th = ((i_dividend_value_8th * (f_discont_growth_b + 100.0)) / 100.0);
				i_dividend_value_10th = ((i_dividend_value_9th * (f_discont_growth_b + 100.0)) / 100.0);
				
				double f_discont_screw;
				int f_discont_driver;
				f_discont_screw = 0.0;
				f_discont_screw = f_discont_growth_c;
				f_discont_driver = 0;
				
				
				if((f_discont_baserate - f_discont_growth_c) < 3){ 
					f_discont_driver = -1; }
				else if ((f_discont_baserate - f_discont_growth_c) == 3){ 
					f_discont_driver = 0; }
				else {
					f_discont_driver = 1;
				}
				
				double i_dividend_value_worth_a,i_dividend_value_worth_c;
				// Years 1 to 4 are each discounted by the factor raised to the year number.
				i_dividend_value_worth_a = i_dividend_value_1st * f_discont_discont + (i_dividend_value_2nd * Math.pow(f_discont_discont,2.0)) + (i_dividend_value_3rd * Math.pow(f_discont_discont,3.0)) + (i_dividend_value_4th * Math.pow(f_discont_discont,4.0));
				// from the sixth year on, the dividends are discounted by a further 6 % per year
				i_dividend_value_worth_c = i_dividend_value_worth_a + (i_dividend_value_5th * Math.pow(f_discont_discont,5.0) *  Math.pow(1.0 / 1.06,0.0)) + (i_dividend_value_6th * Math.pow(f_discont_discont,5.0) *  Math.pow(1.0 / 1.06,1.0)) + (i_dividend_value_7th * Math.pow(f_discont_discont,5.0) *  Math.pow(1.0 / 1.06,2.0)) + (i_dividend_value_8th * Math.pow(f_discont_discont,5.0) *  Math.pow(1.0 / 1.06,3.0)) + (i_dividend_value_9th * Math.pow(f_discont_discont,5.0) *  Math.pow(1.0 / 1.06,4.0)) + (i_dividend_value_10th * Math.pow(f_discont_discont,5.0) *  Math.pow(1.0 / 1.06,5.0));
				
				// Quadratic correction in (rate + 2): 0.001 × (r + 2)² − 0.0494 × (r + 2) + 1.333.
				// At r = 8 this gives 0.1 − 0.494 + 1.333 = 0.939, so dividing by it raises both
				// parts slightly.
				double f_deflator = Math.pow((f_discont_baserate + 2.0),2.0);
                f_deflator = f_deflator * 0.001;
                f_deflator = f_deflator - ((f_discont_baserate + 2.0) * 0.0494);
                f_deflator = f_deflator + 1.333;
				// Dividend part: the discounted sum is divided by 1.1317, scaled by 10 / (base
				// rate + risk) and then divided by the correction; at rate 8 and risk 5 the scale
				// is 10 / 13 ≈ 0.769. A base rate plus risk of zero gives Infinity.
				double f_calculated_dividend = (i_dividend_value_worth_c / 1.1317);
				   f_calculated_dividend = (f_calculated_dividend * 10.0) / ((f_discont_baserate) + f_discont_risk);
				   f_discont_calculated_dividend = (f_calculated_dividend / f_deflator);
				 
				   
				// Capital part: the ten-year discount and a division by 1.4, followed by the same
				// 1.1317, 10 / (rate + risk) and correction steps as the dividend part.
				double f_calculated_capital = (f_summa_real_a * f_capital_discont /1.4);
				   f_calculated_capital = (f_calculated_capital / 1.1317);
				   f_calculated_capital = (f_calculated_capital * 10.0) / (f_discont_baserate + f_discont_risk);
				   f_discont_calculated_capital = (f_calculated_capital / f_deflator);
				

				   f_discont_calculated_summa = f_discont_calculated_dividend + f_discont_calculated_capital;
				   
                   f_print_a = f_discont_calculated_summa;
				   
                   // Owner profit is the entered dividend plus one year of growth a on the
                   // capital, so dividend 5, capital 100 and growth 10 give 5 + 10 = 15.000.
                   // String.format uses the default locale, so the decimal separator can be a
                   // comma.
                   String s = String.format("Owner profit: %.3f",(f_discont_dividend_value_next + (f_discont_capital_value * f_discont_growth_a / 100.0)));
				   textview316_0.setTextColor(Color.LTGRAY);
				   textview316_0.setText(s);
				   
				   // The second valuation discounts with q = 1 / (1 + (r + risk) / 100); at 8 and
				   // 5 percent, q = 1 / 1.13 ≈ 0.885. The capital path starts at the owner profit
				   // and the dividend path at dividend × q.
				   f_risk_seeking_owner_profit = (f_discont_dividend_value_next + (f_risk_seeking_capital_value * f_risk_seeking_growth_a / 100.0));
				   f_risk_seeking_discont_temp = (1.0 / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = f_risk_seeking_owner_profit;
				   f_risk_seeking_dividend_temp = (f_discont_dividend_value_next * f_risk_seeking_discont_temp);
				   // The year-1 dividend term is dividend × q × q, because dividend_temp already
				   // carries one factor q, and every later year keeps that extra factor.
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp);
				   f_risk_seeking_calculated_eps = (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp);
				   
				   // Each of the nine following blocks adds one year. The discount becomes q^n,
				   // both paths grow by that year's rate, and the discounted amounts are added to
				   // the two running sums.
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_a + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   // From year 6 on, both paths grow at rate b instead of a.
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   f_risk_seeking_discont_temp = (f_risk_seeking_discont_temp / (((f_discont_baserate + 100.0 + f_discont_risk) / 100.0)));
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_b + 100.0) / 100.0);
				   f_risk_seeking_calculated_dividend = (f_risk_seeking_calculated_dividend + (f_risk_seeking_dividend_temp * f_risk_seeking_discont_temp));
				   f_risk_seeking_calculated_eps = (f_risk_seeking_calculated_eps + (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp));
				   
				   // One more step at growth c gives the year-11 amounts that the terminal values
				   // are built from.
				   f_risk_seeking_capital_temp = (f_risk_seeking_capital_temp * (f_risk_seeking_growth_c + 100.0) / 100.0);
				   f_risk_seeking_dividend_temp = (f_risk_seeking_dividend_temp * (f_risk_seeking_growth_c + 100.0) / 100.0);
				   
				   // Terminal value as a growing perpetuity, the year-11 amount × 100 / (r + risk
				   // − c). The spread is floored at 3.4999, so with r + risk = 13 and c = 12 the
				   // divisor is 3.4999, not 1, and a growth at or above r + risk cannot make it
				   // zero or negative.
				   f_risk_seeking_calculated_capital_med = f_risk_seeking_capital_temp;
				   if(f_discont_baserate + f_discont_risk - f_risk_seeking_growth_c > 3.4999) {
				   f_risk_seeking_calculated_capital_med = f_risk_seeking_calculated_capital_med * 100.0 / (f_discont_baserate + f_discont_risk - f_risk_seeking_growth_c); }
				   else {f_risk_seeking_calculated_capital_med = f_risk_seeking_calculated_capital_med * 100.0 / (3.4999); }
				   
				   // Both terminal values are discounted by q^10, the factor left after the last
				   // yearly block.
				   f_risk_seeking_calculated_capital_med = f_risk_seeking_discont_temp * f_risk_seeking_calculated_capital_med;
                   // The second terminal value treats the year-11 amount as a perpetuity without
                   // growth, × 100 / (r + risk).
                   f_risk_seeking_capital_temp = f_risk_seeking_capital_temp * 100.0 / (f_discont_baserate + f_discont_risk); 
				   f_risk_seeking_calculated_capital = (f_risk_seeking_discont_temp * f_risk_seeking_capital_temp);
				   
				   // The second figure adds the non-growing terminal value to the discounted
				   // dividends and divides by 0.97168. The third adds the growing terminal value
				   // to the discounted capital path instead of the dividends.
				   f_print_b = (f_risk_seeking_calculated_capital + f_risk_seeking_calculated_dividend) * 100.0 / 97.168;
                   f_print_c = f_risk_seeking_calculated_capital_med + f_risk_seeking_calculated_eps;
				   
				   
				   // Puts the first two figures in order so that the smaller one is shown as the
				   // standard result and the larger one on the next line; the third figure takes
				   // no part in this ordering.
				   if (f_print_b < f_print_a) {
					   f_print_temp = f_print_a;
					   f_print_a = f_print_b;
					   f_print_b = f_print_temp;
					   
				   }
				   
                  String s_2 = String.format("Standard company: %.3f",f_print_a);
                  
				  // Sets the colour back because an earlier failed parse may have left this view
				  // red.
				  textview316.setTextColor(Color.BLACK);
                  textview316.setText(s_2);
                  
				  s_2 = String.format("Lower capital requirements or high market weight: %.3f",f_print_b);
				  textview317.setTextColor(Color.LTGRAY);
                  textview317.setText(s_2);
                  
                  s_2 = String.format("Lower capital requirements and the people are emotionally committed to the brand: %.3f",f_print_c);
                  textview317_2.setTextColor(Color.LTGRAY);
                  textview317_2.setText(s_2);
				
			  }
	         });
	         
	         return view;
      }
      
}

/*
 * Intro screen that shows a topic's explanation as image backgrounds on seven TextViews.
 * onCreateView binds the seven views, then showIntro hides all of them and reveals and fills only
 * as many as the topic read from InfoCollector.getTopic needs: five for topics 1 and 3, two for
 * topic 2 and seven for topic 4. Any other topic value leaves all seven hidden.
 */
package math.android.cong.basicalgebraicexpression;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calriVo.InfoCollector;

public class IntroFragment extends Fragment {
    private TextView tvIntro_1;
    private TextView tvIntro_2;
    private TextView tvIntro_3;
    private TextView tvIntro_4;
    private TextView tvIntro_5;
    private TextView tvIntro_6;
    private TextView tvIntro_7;

    /**
     * GONE removes the views from the layout as well as hiding them, so unused slots leave no
     * blank space.
     */
    private void hideTextView(){
        tvIntro_1.setVisibility(View.GONE);
        tvIntro_2.setVisibility(View.GONE);
        tvIntro_3.setVisibility(View.GONE);
        tvIntro_4.setVisibility(View.GONE);
        tvIntro_5.setVisibility(View.GONE);
        tvIntro_6.setVisibility(View.GONE);
        tvIntro_7.setVisibility(View.GONE);
    }

    /**
     * Topic 1 uses the first five views, and views 6 and 7 stay hidden from hideTextView.
     */
    private void showVariableAndCoefficientIntro() {
        tvIntro_1.setVisibility(View.VISIBLE);
        tvIntro_2.setVisibility(View.VISIBLE);
        tvIntro_3.setVisibility(View.VISIBLE);
        tvIntro_4.setVisibility(View.VISIBLE);
        tvIntro_5.setVisibility(View.VISIBLE);

        tvIntro_1.setBackgroundResource(R.drawable.variable_and_coefficient_01);
        tvIntro_2.setBackgroundResource(R.drawable.variable_and_coefficient_02);
        tvIntro_3.setBackgroundResource(R.drawable.variable_and_coefficient_03);
        tvIntro_4.setBackgroundResource(R.drawable.variable_and_coefficient_04);
        tvIntro_5.setBackgroundResource(R.drawable.variable_and_coefficient_05);
    }

    /**
     * Topic 2 fills only two views, so views 3 to 7 keep the GONE state set just before.
     */
    private void showEvaluateExpressionIntro(){
        tvIntro_1.setVisibility(View.VISIBLE);
        tvIntro_2.setVisibility(View.VISIBLE);

        tvIntro_1.setBackgroundResource(R.drawable.evaluate_algebraic_expression_01);
        tvIntro_2.setBackgroundResource(R.drawable.evaluate_algebraic_expression_02);
    }

    /**
     * Topic 3 uses five views, the same count as topic 1, with its own drawables.
     */
    private void showCombineLikeTermIntro(){
        tvIntro_1.setVisibility(View.VISIBLE);
        tvIntro_2.setVisibility(View.VISIBLE);
        tvIntro_3.setVisibility(View.VISIBLE);
        tvIntro_4.setVisibility(View.VISIBLE);
        tvIntro_5.setVisibility(View.VISIBLE);

        tvIntro_1.setBackgroundResource(R.drawable.combine_like_terms_01);
        tvIntro_2.setBackgroundResource(R.drawable.combine_like_terms_02);
        tvIntro_3.setBackgroundResource(R.drawable.combine_like_terms_03);
        tvIntro_4.setBackgroundResource(R.drawable.combine_like_terms_04);
        tvIntro_5.setBackgroundResource(R.drawable.combine_like_terms_05);
    }
    /**
     * Topic 4 is the only one that uses all seven views.
     */
    private void showMultiplyAndDivideVariableIntro(){
        tvIntro_1.setVisibility(View.VISIBLE);
        tvIntro_2.setVisibility(View.VISIBLE);
        tvIntro_3.setVisibility(View.VISIBLE);
        tvIntro_4.setVisibility(View.VISIBLE);
        tvIntro_5.setVisibility(View.VISIBLE);
        tvIntro_6.setVisibility(View.VISIBLE);
        tvIntro_7.setVisibility(View.VISIBLE);

        tvIntro_1.setBackgroundResource(R.drawable.multiply_and_divide_with_variable_01);
        tvIntro_2.setBackgroundResource(R.drawable.multiply_and_divide_with_variable_02);
        tvIntro_3.setBackgroundResource(R.drawable.multiply_and_divide_with_variable_03);
        tvIntro_4.setBackgroundResource(R.drawable.multiply_and_divide_with_variable_04);
        tvIntro_5.setBackgroundResource(R.drawable.multiply_and_divide_with_variable_05);
        tvIntro_6.setBackgroundResource(R.drawable.multiply_and_divide_with_variable_06);
        tvIntro_7.setBackgroundResource(R.drawable.multiply_and_divide_with_variable_07);
    }

    private void showIntro(){
        // Hiding comes first because each show method only turns views on and never hides the ones
        // it skips.
        hideTextView();
        // The topic is read each time the view is built, so it reflects whatever was stored before
        // LearningActivity opened.
        switch (InfoCollector.getTopic()){
            case 1:
                showVariableAndCoefficientIntro();
                break;
            case 2:
                showEvaluateExpressionIntro();
                break;
            case 3:
                showCombineLikeTermIntro();
                break;
            case 4:
                showMultiplyAndDivideVariableIntro();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_intro, container, false);

        tvIntro_1 = (TextView) rootView.findViewById(R.id.tvIntro_1);
        tvIntro_2 = (TextView) rootView.findViewById(R.id.tvIntro_2);
        tvIntro_3 = (TextView) rootView.findViewById(R.id.tvIntro_3);
        tvIntro_4 = (TextView) rootView.findViewById(R.id.tvIntro_4);
        tvIntro_5 = (TextView) rootView.findViewById(R.id.tvIntro_5);
        tvIntro_6 = (TextView) rootView.findViewById(R.id.tvIntro_6);
        tvIntro_7 = (TextView) rootView.findViewById(R.id.tvIntro_7);

        // Runs after all seven fields are bound, because both hideTextView and the show methods
        // touch every view they use.
        showIntro();

        return rootView;
    }



}

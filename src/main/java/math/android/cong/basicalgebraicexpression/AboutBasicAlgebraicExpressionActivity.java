package math.android.cong.basicalgebraicexpression;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by the home screen's About button; tells what the app is.
 */
public class AboutBasicAlgebraicExpressionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_basic_algebraic_expression);
    }
}

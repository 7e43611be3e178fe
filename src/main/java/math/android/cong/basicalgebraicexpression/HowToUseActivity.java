package math.android.cong.basicalgebraicexpression;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by the home screen's How to use button; tells how to use the app.
 */
public class HowToUseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
    }
}

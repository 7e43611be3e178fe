/*
 * Shows a rating prompt with two buttons. One tries to open the app's store page and then clears
 * the prompt; the other clears it at once by putting an EmptyFragment in its container.
 */
package math.android.cong.basicalgebraicexpression;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

public class RatingFragment extends Fragment {
	
	private Button btnGoRate, btnLater;

	/**
	 * Opens the store page through a market: URI, or says that no app can open it, then removes
	 * the prompt in the same way as "later".
	 */
	private void goRate()
	{
		Intent BasicAlgebraicExpressionIntent = new Intent(Intent.ACTION_VIEW);
		BasicAlgebraicExpressionIntent.setData(Uri.parse("market://details?id=math.android.cong.basicalgebraicexpression"));
		try {
			startActivity(BasicAlgebraicExpressionIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity().getApplicationContext(), "Can't open the store page.", Toast.LENGTH_LONG).show();
		}
		// Runs whether or not the store page opened, so the prompt goes away in both cases.
		rateLater();
	}
	
	/**
	 * Replaces the content of RatingFragmentContainer with an EmptyFragment. getActivity supplies
	 * the manager, so the fragment must be attached.
	 */
	private void rateLater()
	{
		this.getActivity().getSupportFragmentManager().beginTransaction()
			.replace(R.id.RatingFragmentContainer, new EmptyFragment()).commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_rating, container,
				false);
		btnGoRate = (Button) rootView.findViewById(R.id.btnGoRate);
		btnLater = (Button) rootView.findViewById(R.id.btnLater);
		RF_ButtonEvent btnEvent = new RF_ButtonEvent();
		btnGoRate.setOnClickListener(btnEvent);
		btnLater.setOnClickListener(btnEvent);
		return rootView;
	}

	/**
	 * Shared by both buttons and dispatched on view id; other ids do nothing.
	 */
	class RF_ButtonEvent implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnGoRate:
				goRate();
				break;
			case R.id.btnLater:
				rateLater();
				break;
			}
		}
	}
}

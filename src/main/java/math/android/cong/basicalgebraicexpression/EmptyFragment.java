package math.android.cong.basicalgebraicexpression;

import android.support.v4.app.Fragment;

/**
 * A fragment with no view. Swapping it into a container empties that container.
 */
public class EmptyFragment extends Fragment {
}

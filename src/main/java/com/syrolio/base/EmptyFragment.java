/*
 * Fragment with no view or state; onDestroyView just calls super.
 */
package com.syrolio.base;

import androidx.fragment.app.Fragment;

public final class EmptyFragment extends Fragment {
	public EmptyFragment() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}

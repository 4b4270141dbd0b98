package app.lifecycle;

import com.syrolio.PostcodeSearchFragment;

/**
 * Posted by PostcodeSkipClickListener through the fragment's eventBus after navigating
 * away.
 */
public class PostcodeSearchCallback implements PostcodeSearchFragment.SearchListener {
    public PostcodeSearchCallback(PostcodeSearchFragment fragment) {}
}

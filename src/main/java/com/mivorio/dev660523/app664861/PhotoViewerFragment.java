package com.mivorio.dev660523.app664861;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the photo screen: the photo, with its title and caption in a sliding panel.
 */
public class PhotoViewerFragment extends Fragment {

    private static final String ARG_PATH = "path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_CAPTIONS_SHOWN = "captionsShown";

    private CaptionStore captionStore;
    private SlidingPanel captionPanel;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean captionsShown,
            CaptionStore captionStore) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_CAPTIONS_SHOWN, captionsShown);
        fragment.setArguments(args);
        // The store is a plain field, not an argument, so it is lost when the fragment manager
        // recreates the page.
        fragment.captionStore = captionStore;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_page, container, false);
        Bundle args = getArguments();
        if (captionStore == null) {
            // A page restored by the fragment manager has lost the store it was created with.
            captionStore = CaptionStore.getInstance(getActivity());
        }

        String path = args.getString(ARG_PATH);
        PhotoView photo = view.findViewById(R.id.photo);
        // The view is tagged with the path before loading. The tag is cleared only when the photo
        // comes back at once.
        photo.setTag(path);
        BitmapDrawable bd = captionStore.loader.load(path, new PhotoViewTagCallback(photo, path));
        // A null result means the photo arrives later through the callback.
        if (bd != null) {
            photo.setImageDrawable(bd);
            photo.setTag(null);
        }
        // Long pressing the photo opens the screen's context menu.
        registerForContextMenu(photo);

        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
        captionPanel = view.findViewById(R.id.caption_panel);
        captionPanel.setBackground(ShadowDrawableFactory.getShadowDrawable());
        // The saved state is applied without animation, so a new page shows it at once.
        captionPanel.setOpen(args.getBoolean(ARG_CAPTIONS_SHOWN), false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that updateCaptions on a page without a view only records the state.
        captionPanel = null;
    }

    /**
     * Opens or closes the caption panel: animated, or at once. A page without its
     * view yet keeps the state for when the view is made.
     */
    public void updateCaptions(boolean on, boolean animate) {
        // Written to the arguments, so onCreateView and a recreated page read the latest state.
        getArguments().putBoolean(ARG_CAPTIONS_SHOWN, on);
        if (captionPanel != null) {
            captionPanel.setOpen(on, animate);
        }
    }
}

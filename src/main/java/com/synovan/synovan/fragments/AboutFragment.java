/*
 * Shows the About screen as a RecyclerView list driven by AboutAdapter, and requires its host
 * Context to implement OnAboutFragmentInteractionListener. onAttach captures the host as the
 * listener. onViewCreated finds the list through a lazily built id-to-view cache and hands the
 * listener to the adapter, and onDestroyView empties that cache so views of a destroyed layout are
 * not returned. The options menu is enabled in onCreate, and onPrepareOptionsMenu then clears it.
 */
package com.synovan.synovan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;
import com.synovan.synovan.adapters.AboutAdapter;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AboutFragment extends Fragment {
    /**
     * The public Companion constructor ignores its marker argument and delegates to the private
     * one, so passing null, as here, is all that is needed.
     */
    public static final Companion companion = new Companion(null);

    private HashMap viewCache;

    private OnAboutFragmentInteractionListener listener;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AboutFragment newInstance() {
            return new AboutFragment();
        }
    }

    /**
     * Implemented by the host; onAttach rejects any Context that does not implement it.
     */
    public interface OnAboutFragmentInteractionListener {
        void onInteraction();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAboutFragmentInteractionListener) {
            this.listener = (OnAboutFragmentInteractionListener) context;
            return;
        }
        // Throwing at attach time makes a missing host implementation fail before the list is
        // built.
        throw new RuntimeException(context.toString() + " must implement OnAboutFragmentInteractionListener");
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_list, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View list = findCachedView(R.id.list);

        // If the layout has no view with this id, or that view is not a RecyclerView, no adapter
        // is set and the screen stays empty.
        if (list instanceof RecyclerView) {
            Context context = list.getContext();
            RecyclerView recyclerView = (RecyclerView) list;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter receives the listener set in onAttach. onDetach later sets the fragment's
            // field back to null.
            recyclerView.setAdapter(new AboutAdapter(this.listener));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Called from onDestroyView. The map object is kept and refilled by the next lookup.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing here removes every item, including any the host activity added, each time the
        // menu is prepared.
        menu.clear();
    }

    /**
     * Returns a view by id and caches each lookup under the boxed id. A miss while getView() is
     * null returns null and caches nothing. A lookup that finds no view stores null, which reads
     * as a miss, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        view = rootView.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }
}

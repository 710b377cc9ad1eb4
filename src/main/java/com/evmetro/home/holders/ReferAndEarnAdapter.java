/*
 * Creates the refer-and-earn row for the home list and gives it a lazily built AuthRepository. The
 * repository comes from DefaultProfileSupplier on the first getAuthRepository call and is then
 * reused for the life of this adapter. The KProperty array is the property metadata that Kotlin
 * delegation keeps alongside that Lazy.
 */
package com.evmetro.home.holders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.home.adapter.HolderAdapter;
import model.ToolItem;
import com.torletor.basetools.auth.AuthRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReferAndEarnAdapter implements HolderAdapter {

    private final Activity activity;
    /**
     * LazyKt.lazy with one argument is synchronized, so concurrent first calls still build only
     * one repository.
     */
    private final Lazy<AuthRepository> authRepository$delegate = LazyKt.lazy(DefaultProfileSupplier.INSTANCE);

    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // The name and JVM signature given here describe getAuthRepository, the getter below.
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReferAndEarnAdapter.class), "authRepository", "getAuthRepository()Lcom/torletor/basetools/auth/AuthRepository;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public ReferAndEarnAdapter(Activity mActivity) {
        this.activity = mActivity;
    }

    /**
     * Static accessor for the held Activity, for code that has only the adapter.
     */
    public static final Activity getActivity(ReferAndEarnAdapter adapter) {
        return adapter.activity;
    }

    public final AuthRepository getAuthRepository() {
        Lazy<AuthRepository> delegate = this.authRepository$delegate;
        KProperty property = $$delegatedProperties[0];
        return delegate.getValue();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new ReferAndEarnViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refer_and_earn, viewGroup, false));
    }

    /**
     * Binding is empty, so the row never reads its ToolItem.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List<ToolItem> tools, int position) {

    }
}

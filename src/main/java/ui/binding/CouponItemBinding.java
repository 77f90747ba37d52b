/*
 * One holder type serves several item layouts: kind records which constructor built it, first
 * keeps the layout root and second keeps the one child that layout needs. bind tells the layouts
 * apart by probing child ids in a fixed order, while inflate and forCoupon each inflate one known
 * layout and build kind 0 or kind 1. The typed getters cast second without checking kind, so the
 * caller must use the getter that matches the kind it built, or a ClassCastException follows.
 * Kinds 7, 8 and 9 store objects other than a root-and-child view pair, and findClass works with
 * the pair that kind 8 stores to look up class descriptors.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import com.velvenex.android.R;
import com.velvenex.android.utility.customview.ads.SearchBarWidget;
import com.velvenex.android.utility.customview.coupon.CouponWidget;
import com.velvenex.android.utility.customview.review.ReviewWidget;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomImageView;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;

@SuppressLint("NonConstantResourceId")
public class CouponItemBinding {
    /**
     * kind is fixed per constructor: 0 RecyclerView, 1 CouponWidget, 2 ReviewWidget, 3
     * CustomButtonVelvenex, 4 SearchBarWidget, 5 LinearLayoutCompat root with a CustomImageView,
     * then 7, 8 and 9 for the other pairs; no constructor uses 6.
     */
    public final int kind;
    /**
     * first and second are public and mutable, so a caller can replace either after construction,
     * and kind does not follow such a change.
     */
    public Object first;
    public Object second;

    /**
     * Every branch casts first to ConstraintLayout, so the switch does not change the result; for
     * kind 5, whose first is a LinearLayoutCompat, and for kinds 7 and 8 the cast throws
     * ClassCastException, while getRoot still works for kind 5.
     */
    public ConstraintLayout root() {
        switch (kind) {
            case 0: return (ConstraintLayout) first;
            case 1: return (ConstraintLayout) first;
            case 2: return (ConstraintLayout) first;
            case 3: return (ConstraintLayout) first;
            default: return (ConstraintLayout) first;
        }
    }


    /**
     * The holder's first view: the layout root for the view kinds.
     */
    @NonNull
    public View getRoot() {
        return (View) first;
    }

    /**
     * Each typed getter casts second to one type and returns normally only for the kind whose
     * constructor stored that type, for example getCoupon for kind 1 and getSubmit for kind 3.
     */
    public RecyclerView getRecycleViewAds() {
        return (RecyclerView) second;
    }

    public CouponWidget getCoupon() {
        return (CouponWidget) second;
    }

    public ReviewWidget getReview() {
        return (ReviewWidget) second;
    }

    public CustomButtonVelvenex getSubmit() {
        return (CustomButtonVelvenex) second;
    }

    public SearchBarWidget getSearchBar() {
        return (SearchBarWidget) second;
    }

    public CustomImageView getActionIcon() {
        return (CustomImageView) second;
    }

    /**
     * Binds whichever of the holder's layouts the view is, told apart by the view each one holds.
     */
    @NonNull
    public static CouponItemBinding bind(@NonNull View rootView) {
        // Probing runs recycle_view_ads, coupon, review, submit, action_icon, then search_bar, and
        // the first id found decides the kind, so a layout holding both coupon and submit binds as
        // kind 1.
        View view;
        if ((view = ViewBindings.findChildViewById(rootView, R.id.recycle_view_ads)) != null) {
            // The found view is cast to the type this kind expects; a view with that id but
            // another class throws ClassCastException instead of moving on to the next id.
            return new CouponItemBinding((ConstraintLayout) rootView, (RecyclerView) view);
        }
        if ((view = ViewBindings.findChildViewById(rootView, R.id.coupon)) != null) {
            return new CouponItemBinding((ConstraintLayout) rootView, (CouponWidget) view);
        }
        if ((view = ViewBindings.findChildViewById(rootView, R.id.review)) != null) {
            return new CouponItemBinding((ConstraintLayout) rootView, (ReviewWidget) view);
        }
        if ((view = ViewBindings.findChildViewById(rootView, R.id.submit)) != null) {
            return new CouponItemBinding((ConstraintLayout) rootView, (CustomButtonVelvenex) view);
        }
        if ((view = ViewBindings.findChildViewById(rootView, R.id.action_icon)) != null) {
            // Only this branch expects a LinearLayoutCompat root and builds kind 5; the others
            // cast the root to ConstraintLayout.
            return new CouponItemBinding((LinearLayoutCompat) rootView, (CustomImageView) view);
        }
        // id is set only for this last probe, so when nothing matches, the error always names
        // search_bar, not the first id tried.
        int id = R.id.search_bar;
        if ((view = ViewBindings.findChildViewById(rootView, id)) != null) {
            return new CouponItemBinding((ConstraintLayout) rootView, (SearchBarWidget) view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public CouponItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView
    ) {
        kind = 0;
        this.first = rootView;
        this.second = recyclerView;
    }

    @NonNull
    public static CouponItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater build the root's layout parameters from that parent
        // while attaching only when asked; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.adapter_ads, parent, false);
        // The root is added before its child is looked up, so on a missing view the exception is
        // thrown with the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.recycle_view_ads;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                return new CouponItemBinding((ConstraintLayout) root, recyclerView);
            }

            // The labeled block has no break, so this is reached directly when the lookup returns
            // null.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public CouponItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CouponWidget couponWidget
    ) {
        kind = 1;
        this.first = rootView;
        this.second = couponWidget;
    }

    @NonNull
    public static CouponItemBinding forCoupon(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // forCoupon repeats the inflate steps for R.layout.adapter_coupon_item and builds kind 1
        // from R.id.coupon.
        View root = inflater.inflate(R.layout.adapter_coupon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.coupon;
            CouponWidget couponWidget = (CouponWidget) ViewBindings.findChildViewById(root, id);
            if (couponWidget != null) {
                return new CouponItemBinding((ConstraintLayout) root, couponWidget);
            }

            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public CouponItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ReviewWidget reviewWidget
    ) {
        kind = 2;
        this.first = rootView;
        this.second = reviewWidget;
    }

    public CouponItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomButtonVelvenex customButton
    ) {
        kind = 3;
        this.first = rootView;
        this.second = customButton;
    }

    public CouponItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SearchBarWidget searchLayout
    ) {
        kind = 4;
        this.first = rootView;
        this.second = searchLayout;
    }

    public CouponItemBinding(
            @NonNull LinearLayoutCompat checkAvailableLayout,
            @NonNull CustomImageView dismissImageView
    ) {
        kind = 5;
        this.first = checkAvailableLayout;
        this.second = dismissImageView;
    }

    /**
     * kind 9 stores the thread that ran the constructor in second, and first may be any object,
     * including null.
     */
    public CouponItemBinding(Object first) {
        kind = 9;
        this.first = first;
        this.second = Thread.currentThread();
    }

    /**
     * kind 7 pairs a Paint with a TypeParameterResolver; no method in this class casts them back,
     * so they are read only through first and second.
     */
    public CouponItemBinding(Paint scopeStack, TypeParameterResolver typeParameterResolver) {
        kind = 7;
        this.first = scopeStack;
        this.second = typeParameterResolver;
    }

    /**
     * kind 8 is the pair findClass expects: the provider in first for top-level lookups and the
     * cache in second for classes from source.
     */
    public CouponItemBinding(LazyJavaPackageFragmentProvider c, JavaResolverCache containerClass) {
        kind = 8;
        this.first = c;
        this.second = containerClass;
    }

    /**
     * Casts first to the package fragment provider and, on the source branch, second to the resolver
     * cache; an instance holding other
     * types throws ClassCastException there.
     */
    public ClassDescriptor findClass(JavaClass javaClass) {
        // The lookup works on the fully qualified name; a class without one can be resolved only
        // through its outer class.
        FqName innerClassFqName = javaClass.getFqName();
        // A class whose origin is SOURCE always yields null here, before its outer class is
        // considered, and this test repeats at each level of the recursion below.
        if (innerClassFqName != null
                && javaClass.getLightClassOriginKind() == LightClassOriginKind.SOURCE) {
            JavaResolverCache cache = (JavaResolverCache) second;
            cache.getClass();
            return null;
        }

        JavaClass parentClass = javaClass.getOuterClass();

        // For top-level classes just find corresponding descriptor by fqName.
        if (parentClass == null) {
            // A top-level class without a qualified name has nothing to look up, so the result is
            // null.
            if (innerClassFqName == null) {
                return null;
            }

            LazyJavaPackageFragmentProvider c = (LazyJavaPackageFragmentProvider) first;
            // The package name is the qualified name minus its last segment, so a.b.C gives a.b;
            // only the first fragment for that package is searched, and no fragment gives null.
            FqName packageFqName = innerClassFqName.parent();
            LazyJavaPackageFragment lastDescriptor = CollectionsKt.firstOrNull(c.getPackageFragments(packageFqName));
            return lastDescriptor != null
                ? lastDescriptor.findClassifierByJavaClass$descriptors_jvm(javaClass)
                : null;
        }

        // Nested class: resolve the outer class first, then look the name up in its scope.
        ClassDescriptor parentDescriptor = findClass(parentClass);
        // For a class C inside B inside top-level A, findClass(C) calls findClass(B), which calls
        // findClass(A) for the package lookup; a null at any step gives null for every class
        // nested inside it.
        MemberScope resolutionScope = parentDescriptor == null ? null : parentDescriptor.getUnsubstitutedInnerClassesScope();
        // The inner class is found by its simple name in the outer class's unsubstituted
        // inner-classes scope.
        ClassifierDescriptor classifier = resolutionScope == null
            ? null
            : resolutionScope.getContributedClassifier(
                javaClass.getName(),
                NoLookupLocation.FROM_JAVA_LOADER
        );

        // A classifier found under that name that is not a ClassDescriptor is treated as absent.
        return classifier instanceof ClassDescriptor
            ? (ClassDescriptor) classifier
            : null;
    }

}

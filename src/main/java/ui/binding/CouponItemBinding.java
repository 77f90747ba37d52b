package ui.binding;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bj.g_2$a;

import com.velvenex.android.R;
import com.velvenex.android.utility.customview.ads.SearchBarWidget;
import com.velvenex.android.utility.customview.coupon.CouponWidget;
import com.velvenex.android.utility.customview.review.ReviewWidget;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomImageView;

import config.SessionConfig;

/**
 * One holder for several unrelated pairs: kind records which constructor ran, and so which types
 * first and second hold. Check kind before casting either field.
 */
@SuppressLint("NonConstantResourceId")
public class CouponItemBinding {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Valid only for kinds 0 to 4, whose first is a ConstraintLayout; kind 5 or 7 makes this cast
     * throw ClassCastException.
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
        // Inflated unattached and added by hand; with attachToParent true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.adapter_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.recycle_view_ads;
            RecyclerView recyclerView = (RecyclerView) h8.d_2.b(root, id);
            if (recyclerView != null) {
                return new CouponItemBinding((ConstraintLayout) root, recyclerView);
            }

            // Reached only when the result for recycle_view_ads is null; root is already in parent
            // by then if attachToParent was true.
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
        View root = inflater.inflate(R.layout.adapter_coupon_item, parent, false);
        // Same order as inflate: attachment happens before the coupon view is checked, so a
        // failure can leave root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.coupon;
            CouponWidget couponWidget = (CouponWidget) h8.d_2.b(root, id);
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

    public CouponItemBinding(Object first) {
        kind = 9;
        this.first = first;
        // second records the thread that ran this constructor.
        this.second = Thread.currentThread();
    }

    public CouponItemBinding(Paint scopeStack, SessionConfig typeParameterResolver) {
        kind = 7;
        this.first = scopeStack;
        this.second = typeParameterResolver;
    }

    public CouponItemBinding(dj.e_2 c, bj.g_2 containerClass) {
        kind = 8;
        this.first = c;
        this.second = containerClass;
    }

    /**
     * Casts first to dj.e_2 and, on the source branch, second to g_2$a; an instance holding other
     * types throws ClassCastException there.
     */
    public si.c_2 findClass(hj.g_2 javaClass) {
        qj.b_2 innerClassFqName = javaClass.f();
        if (innerClassFqName != null
                && javaClass.J() == hj.b0_2.SOURCE) {
            g_2$a cache = (g_2$a) second;
            // Throws NullPointerException if second is null; the result is not used.
            cache.getClass();
            return null;
        }

        hj.g_2 parentClass = javaClass.r();

        // For top-level classes just find corresponding descriptor by fqName.
        if (parentClass == null) {
            // A top-level class with no name gives null.
            if (innerClassFqName == null) {
                return null;
            }

            dj.e_2 c = (dj.e_2) first;
            qj.b_2 packageFqName = innerClassFqName.e();
            ej.i_2 lastDescriptor = th.m_2.m0(w9.l0_2.A(c.c(packageFqName)));
            return lastDescriptor != null
                ? lastDescriptor.y.d.v(javaClass.c(), javaClass)
                : null;
        }

        // Nested class: resolve the outer class first, then look the name up in its scope.
        si.c_2 parentDescriptor = findClass(parentClass);
        // Recurses once per nesting level; a missing outer descriptor or scope makes the result
        // null.
        ak.k_2 resolutionScope = parentDescriptor == null ? null : parentDescriptor.z0();
        si.e_2 classifier = resolutionScope == null
            ? null
            : resolutionScope.f(
                javaClass.c(),
                zi.d_2.FROM_JAVA_LOADER
        );

        return classifier instanceof si.c_2
            ? (si.c_2) classifier
            : null;
    }

}

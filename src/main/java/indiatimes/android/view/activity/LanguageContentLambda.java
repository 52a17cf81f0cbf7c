package indiatimes.android.view.activity;

import a1.b0_2;

import aa.i0_2;
import aa.l0_2;
import aa.z_2;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.platform.h2_2;
import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.i1_2$a;
import androidx.compose.ui.platform.t0_2;

import b0.a_2$a;
import b0.a_2$h;
import b0.c1_2;
import b0.d1_2;

import h0.a0_2;
import h0.g0_2;

import j0.d0_2;
import j0.d0_2$b;
import j0.i2_2;
import j0.u2_2;
import j0.v2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o1.c0_2;

import q1.f_2$a_2$a;
import q1.f_2$a_2$b;
import q1.f_2$a_2$c;
import q1.f_2$a_2$e;
import q1.w_2$a;

import y.a1_2;

/**
 * Body of the onboarding surface. It stacks a root box with a column inside it (logo, welcome
 * text, language card) and places the loader overlay on top.
 */
public final class LanguageContentLambda extends Lambda implements Function2 {
    public final u2_2<Boolean> $globalUserInfoState;
    public final u2_2<Boolean> $languageContainer;
    public final Function1<String, Unit> $languageChange;
    public final u2_2<String> $languageState;
    public final OnBoardWithLanguageSelectionActivity $onBoardWithLanguageSelectionActivity;
    public final int $changed;
    public final u2_2<Boolean> $showLoaderGlobal;
    public final Function0<Unit> $termsAndCondition;
    public final Function0<Unit> $policyClick;
    public final u2_2<Boolean> $showLoaderLoginPopup;

    public LanguageContentLambda(u2_2<Boolean> showLoaderGlobal, u2_2<Boolean> showLoaderLoginPopup, u2_2<Boolean> globalUserInfoState,
            OnBoardWithLanguageSelectionActivity onBoardWithLanguageSelectionActivity, u2_2<String> languageState, int changed, u2_2<Boolean> languageContainer,
            Function1<? super String, Unit> languageChange, Function0<Unit> policyClick, Function0<Unit> termsAndCondition) {
        super(2);
        this.$showLoaderGlobal = showLoaderGlobal;
        this.$showLoaderLoginPopup = showLoaderLoginPopup;
        this.$globalUserInfoState = globalUserInfoState;
        this.$onBoardWithLanguageSelectionActivity = onBoardWithLanguageSelectionActivity;
        this.$languageState = languageState;
        this.$changed = changed;
        this.$languageContainer = languageContainer;
        this.$languageChange = (Function1<String, Unit>) languageChange;
        this.$policyClick = policyClick;
        this.$termsAndCondition = termsAndCondition;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        j0.h_2 composer = (j0.h_2) first;
        // Same skip rule as the activity's root content: if no input changed and skipping is
        // allowed, the previous frame is kept.
        if ((((Number) second).intValue() & 0xb) == 2 && composer.g()) {
            composer.z();
        } else {
            d0_2$b traceInfo = d0_2.a_5;
            v0.b_2 contentAlignment = v0.a_2.a_3.c;
            u2_2<Boolean> showLoaderGlobal = this.$showLoaderGlobal;
            u2_2<Boolean> showLoaderLoginPopup = this.$showLoaderLoginPopup;
            u2_2<Boolean> globalUserInfoState = this.$globalUserInfoState;
            OnBoardWithLanguageSelectionActivity activity = this.$onBoardWithLanguageSelectionActivity;
            u2_2<String> languageState = this.$languageState;
            int changed = this.$changed;
            u2_2<Boolean> languageContainer = this.$languageContainer;
            Function1<String, Unit> languageChange = this.$languageChange;
            Function0<Unit> policyClick = this.$policyClick;
            Function0<Unit> termsAndCondition = this.$termsAndCondition;
            // Root box holding the screen content and the loader overlay
            composer.q(733328855);
            v0.h_2.a_2 modifier = v0.h_2.a_2.a;
            c0_2 rootPolicy = b0.c_2.c(contentAlignment, false, composer);
            composer.q(-1323940314);
            v2_2 localDensity = t0_2.e_4;
            i2.b_2 rootDensity = (i2.b_2) composer.y(localDensity);
            v2_2 localLayoutDirection = t0_2.k_3;
            i2.j_2 rootLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            v2_2 localViewConfiguration = t0_2.o_3;
            h2_2 rootViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q1.f_2.q0.getClass();
            w_2$a nodeFactory = q1.f_2.a_2.b_4;
            q0.a_2 rootContent = o1.r.b(modifier);
            // Layout nodes may only be emitted into the UI node applier; any other applier ends in
            // an exception here.
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            // On first composition the node is created through nodeFactory; on later passes the
            // existing node is reused.
            if (composer.d()) {
                composer.v(nodeFactory);
            } else {
                composer.k();
            }
            composer.w();
            f_2$a_2$c setMeasurePolicy = q1.f_2.a_2.e_4;
            // Measure policy, density, layout direction and view configuration are written into
            // the node in this order for each layout below.
            a1.i_2.A(composer, rootPolicy, setMeasurePolicy);
            f_2$a_2$a setDensity = q1.f_2.a_2.d_4;
            a1.i_2.A(composer, rootDensity, setDensity);
            f_2$a_2$b setLayoutDirection = q1.f_2.a_2.f;
            a1.i_2.A(composer, rootLayoutDirection, setLayoutDirection);
            f_2$a_2$e setViewConfiguration = q1.f_2.a_2.g;
            a1.i_2.A(composer, rootViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, rootContent, new i2_2<>(composer), composer, 2058660585, -2137368960);
            b0.n_2 fillMaxSize = c1_2.b;
            Intrinsics.checkNotNullParameter(fillMaxSize, "other");
            composer.q(-483455358);
            a_2$h topArrangement = b0.a_2.b;
            v0.b_2.a_2 startAlignment = v0.a_2.a_3.g;
            c0_2 columnPolicy = b0.j_2.a(topArrangement, startAlignment, composer);
            composer.q(-1323940314);
            i2.b_2 columnDensity = (i2.b_2) composer.y(localDensity);
            i2.j_2 columnLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            h2_2 columnViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q0.a_2 columnContent = o1.r.b(fillMaxSize);
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            if (composer.d()) {
                composer.v(nodeFactory);
            } else {
                composer.k();
            }
            composer.w();
            a1.i_2.A(composer, columnPolicy, setMeasurePolicy);
            a1.i_2.A(composer, columnDensity, setDensity);
            a1.i_2.A(composer, columnLayoutDirection, setLayoutDirection);
            a1.i_2.A(composer, columnViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, columnContent, new i2_2<>(composer), composer, 2058660585, -1163856341);
            // Logo area; its top padding shrinks while the global user info is shown
            v0.h_2 logoBoxModifier = a1.i_2.w(c1_2.a(modifier), 0.0F, globalUserInfoState.getValue().booleanValue() ? 10 : 50, 0.0F, 0.0F, 13);
            composer.q(733328855);
            c0_2 logoBoxPolicy = b0.c_2.c(contentAlignment, false, composer);
            composer.q(-1323940314);
            i2.b_2 logoBoxDensity = (i2.b_2) composer.y(localDensity);
            i2.j_2 logoBoxLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            h2_2 logoBoxViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q0.a_2 logoBoxContent = o1.r.b(logoBoxModifier);
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            if (composer.d()) {
                composer.v(nodeFactory);
            } else {
                composer.k();
            }
            composer.w();
            a1.i_2.A(composer, logoBoxPolicy, setMeasurePolicy);
            a1.i_2.A(composer, logoBoxDensity, setDensity);
            a1.i_2.A(composer, logoBoxLayoutDirection, setLayoutDirection);
            a1.i_2.A(composer, logoBoxViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, logoBoxContent, new i2_2<>(composer), composer, 2058660585, -2137368960);
            d1.b_2 logoPainter = x7.b_2.K(com.ixvevel.indiatimes.R.drawable.splash_img_logo, composer);
            long primaryColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.colorPrimary, composer);
            ColorFilter filter;
            // From API 29 the blend-mode colour filter is available; older versions fall back to
            // the equivalent PorterDuff mode with the colour packed as ARGB.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = a1.o_2.a.a(primaryColor, 5);
            } else {
                int argb = i0_2.x(primaryColor);
                PorterDuff.Mode mode = a1.a_2.b(5);
                filter = new PorterDuffColorFilter(argb, mode);
            }
            b0_2 tint = new b0_2(filter);
            float logoHorizontalPadding = 81;
            i1_2$a inspectorInfo = i1_2.a_5;
            // The logo is inset by 81 on the left and right and has a fixed height of 80, and it
            // is tinted in the primary colour.
            a1_2.a(logoPainter, "splash_img_logo", c1_2.b(new d1_2(logoHorizontalPadding, 0.0F, logoHorizontalPadding, 0.0F, 10), 80), null, null, 0.0F, tint, composer, 440,
                    56);
            // Each nested layout must be closed with the same end calls in reverse order of
            // opening; an unbalanced sequence corrupts the composition groups.
            composer.B();
            composer.B();
            composer.m();
            composer.B();
            composer.B();
            a_2$a centerArrangement = b0.a_2.c;
            Intrinsics.checkNotNullParameter(fillMaxSize, "other");
            float contentPadding = 30;
            // Top padding of 30 separates the content column from the logo box above it.
            v0.h_2 contentModifier = a1.i_2.w(fillMaxSize, 0.0F, contentPadding, 0.0F, 0.0F, 13);
            composer.q(-483455358);
            c0_2 contentPolicy = b0.j_2.a(centerArrangement, startAlignment, composer);
            composer.q(-1323940314);
            i2.b_2 contentDensity = (i2.b_2) composer.y(localDensity);
            i2.j_2 contentLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            h2_2 contentViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q0.a_2 contentColumn = o1.r.b(contentModifier);
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            if (composer.d()) {
                composer.v(nodeFactory);
            } else {
                composer.k();
            }
            composer.w();
            a1.i_2.A(composer, contentPolicy, setMeasurePolicy);
            a1.i_2.A(composer, contentDensity, setDensity);
            a1.i_2.A(composer, contentLayoutDirection, setLayoutDirection);
            a1.i_2.A(composer, contentViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, contentColumn, new i2_2<>(composer), composer, 2058660585, -1163856341);
            float verticalPadding = 20;
            v0.h_2 welcomeModifier = b0.l_2.i(a1.i_2.w(modifier, 0.0F, 0.0F, 0.0F, verticalPadding, 7));
            v0.b_2.a_2 centerAlignment = v0.a_2.a_3.h;
            composer.q(-483455358);
            c0_2 welcomePolicy = b0.j_2.a(topArrangement, centerAlignment, composer);
            composer.q(-1323940314);
            i2.b_2 welcomeDensity = (i2.b_2) composer.y(localDensity);
            i2.j_2 welcomeLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            h2_2 welcomeViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q0.a_2 welcomeColumn = o1.r.b(welcomeModifier);
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            if (composer.d()) {
                composer.v(nodeFactory);
            } else {
                composer.k();
            }
            composer.w();
            a1.i_2.A(composer, welcomePolicy, setMeasurePolicy);
            a1.i_2.A(composer, welcomeDensity, setDensity);
            a1.i_2.A(composer, welcomeLayoutDirection, setLayoutDirection);
            a1.i_2.A(composer, welcomeViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, welcomeColumn, new i2_2<>(composer), composer, 2058660585, -1163856341);
            // Only the low bits of changed (0xe) are passed on, which carry the language state
            // argument, together with 0x40 for this activity argument.
            activity.showWelcomeContent(languageState, composer, changed & 0xe | 0x40);
            a1_2.a(x7.b_2.K(com.ixvevel.indiatimes.R.drawable.change_langugae_theme, composer), "change_language",
                    a1.i_2.w(c1_2.a(b0.l_2.i(modifier)), 0.0F, verticalPadding, 0.0F, verticalPadding, 5), null, o1.f_2.a_2.b, 0.0F, null, composer, 24632,
                    104);
            // The description text also resolves against the selected language and is inset by 30
            // on each side.
            g0_2.c(z_2.c0(activity, languageState.getValue(), com.ixvevel.indiatimes.R.string.welcome_to_indiatimes_desc),
                    a1.i_2.w(modifier, contentPadding, 0.0F, contentPadding, 0.0F, 10), a2.a_2.m(com.ixvevel.indiatimes.R.color.black_light, composer),
                    x7.b_2.z(14), null, null, null, 0L, null, new h2.f_2(3), 0L, 0, false, 0, null, null, composer, 3120, 0,
                    65008);
            composer.B();
            composer.B();
            composer.m();
            composer.B();
            composer.B();
            float cornerRadius = 40;
            // Both values are 40, so the card gets the same rounding from both arguments and the
            // elevation is 8.
            e0.e_2 cardShape = e0.f_2.b(cornerRadius, cornerRadius);
            a2.a_2.a(b0.i0_2.a, cardShape, 8, z_2.K(composer, -1459497827, new LanguageCardContent(languageContainer, languageChange, changed, activity, languageState, globalUserInfoState, policyClick, termsAndCondition)), composer,
                    1769478, 28);
            composer.B();
            composer.B();
            composer.m();
            composer.B();
            composer.B();
            composer.B();
            composer.B();
            composer.m();
            composer.B();
            composer.B();
            // Loader overlay while either login flow is busy
            if (showLoaderGlobal.getValue().booleanValue() || showLoaderLoginPopup.getValue().booleanValue()) {
                a0_2.a(z_2.o0("progressbar"), 0L, 0.0F, composer, 6, 6);
            }
            composer.B();
            composer.B();
            composer.m();
            composer.B();
            composer.B();
        }
        return Unit.INSTANCE;
    }
}

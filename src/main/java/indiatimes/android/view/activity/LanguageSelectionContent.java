package indiatimes.android.view.activity;

import a1.a0_2;
import a1.n0_2;
import a1.s0_2;
import a1.v0_2;

import aa.l0_2;
import aa.z_2;

import androidx.compose.ui.platform.h2_2;
import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.i1_2$a;
import androidx.compose.ui.platform.t0_2;

import b0.a_2$h;
import b0.c1_2;
import b0.d1_2;
import b0.j0_2;
import b0.p0_2;

import h0.g0_2;

import j0.d0_2;
import j0.d0_2$b;
import j0.i2_2;
import j0.u2_2;
import j0.v2_2;

import java.util.Locale;

import o1.c0_2;

import q1.f_2$a_2$a;
import q1.f_2$a_2$b;
import q1.f_2$a_2$c;
import q1.f_2$a_2$e;
import q1.w_2$a;

import user.UserProfile;

/** Body of the onboarding screen: header, language or sign-in buttons and the footer links. */
public final class LanguageSelectionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final u2_2<Boolean> isLanguageListExpanded;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onLanguageSelected;
    public final OnBoardWithLanguageSelectionActivity activity;
    public final u2_2<String> languageCode;
    public final u2_2<Boolean> isUserSignedIn;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onPrivacyPolicyClick;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onTermsClick;

    /**
     * The dirty argument is accepted but not stored; only the states and callbacks are kept for
     * invoke.
     */
    public LanguageSelectionContent(u2_2<Boolean> isLanguageListExpanded, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLanguageSelected, int dirty,
                                    OnBoardWithLanguageSelectionActivity activity, u2_2<String> languageCode, u2_2<Boolean> isUserSignedIn,
                                    kotlin.jvm.functions.Function0<kotlin.Unit> onPrivacyPolicyClick, kotlin.jvm.functions.Function0<kotlin.Unit> onTermsClick) {
        // The 2 passed to the superclass is the number of parameters of invoke: the composer and
        // the changed flags.
        super(2);
        this.isLanguageListExpanded = isLanguageListExpanded;
        this.onLanguageSelected = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onLanguageSelected;
        this.activity = activity;
        this.languageCode = languageCode;
        this.isUserSignedIn = isUserSignedIn;
        this.onPrivacyPolicyClick = onPrivacyPolicyClick;
        this.onTermsClick = onTermsClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j0.h_2 composer = (j0.h_2) composerArg;
        // Skips the whole body when the changed bits masked with 0xb equal 2 and the composer
        // reports it may skip. In that case only the skip call runs and nothing is emitted.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.g()) {
            composer.z();
        } else {
            // From here on, every layout node follows the same fixed sequence: open a group, read
            // the locals, create or reuse the node, set its properties, then emit its content. The
            // sequence must not be reordered.
            d0_2$b runtimeInfo = d0_2.a_5;
            v0.h_2.a_2 contentModifier = v0.h_2.a_2.a;
            // Padding values are 30 on the left and right and 20 on the top and bottom. The
            // buttons and the footer below reuse these values.
            float horizontalPadding = 30;
            float verticalPadding = 20;
            i1_2$a inspectorInfo = i1_2.a_5;
            j0_2 contentPadding = new j0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            contentModifier.z(contentPadding);
            // The outer column uses the padded modifier from the previous line, so it fills the
            // width inside 30/20 padding.
            v0.h_2 fullWidthContent = c1_2.a(contentPadding);
            u2_2<Boolean> expandedState = isLanguageListExpanded;
            kotlin.jvm.functions.Function1<String, kotlin.Unit> languageSelected = onLanguageSelected;
            OnBoardWithLanguageSelectionActivity activityWrapper = activity;
            u2_2<String> languageCodeState = languageCode;
            u2_2<Boolean> userLoggedInState = isUserSignedIn;
            kotlin.jvm.functions.Function0<kotlin.Unit> privacyPolicyClick = this.onPrivacyPolicyClick;
            kotlin.jvm.functions.Function0<kotlin.Unit> termsClick = onTermsClick;

            // Outer column
            composer.q(-483455358);
            a_2$h verticalArrangement = b0.a_2.b;
            v0.b_2.a_2 horizontalAlignment = v0.a_2.a_3.g;
            c0_2 measurePolicyColumn = b0.j_2.a(verticalArrangement, horizontalAlignment, composer);
            composer.q(-1323940314);
            v2_2 localDensity = t0_2.e_4;
            i2.b_2 density = (i2.b_2) composer.y(localDensity);
            v2_2 localLayoutDirection = t0_2.k_3;
            i2.j_2 layoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            v2_2 localViewConfiguration = t0_2.o_3;
            h2_2 viewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q1.f_2.q0.getClass();
            w_2$a nodeConstructor = q1.f_2.a_2.b_4;
            q0.a_2 materializerOf = o1.r.b(fullWidthContent);
            // The node can only be emitted into the expected applier type. Any other applier ends
            // in the throw, and nothing is composed.
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            // On first composition the node is created with the constructor. On later passes the
            // existing node is reused, and only its properties are updated.
            if (composer.d()) {
                composer.v(nodeConstructor);
            } else {
                composer.k();
            }
            composer.w();
            f_2$a_2$c setMeasurePolicy = q1.f_2.a_2.e_4;
            // Measure policy, density, layout direction and view configuration are written in this
            // order for every node. Each node below repeats the same four writes.
            a1.i_2.A(composer, measurePolicyColumn, setMeasurePolicy);
            f_2$a_2$a setDensity = q1.f_2.a_2.d_4;
            a1.i_2.A(composer, density, setDensity);
            f_2$a_2$b setLayoutDirection = q1.f_2.a_2.f;
            a1.i_2.A(composer, layoutDirection, setLayoutDirection);
            f_2$a_2$e setViewConfiguration = q1.f_2.a_2.g;
            a1.i_2.A(composer, viewConfiguration, setViewConfiguration);
            composer.c();
            // Opens the content groups for this node. Each such opening is matched by the B/m
            // calls after the content, and the counts must stay balanced.
            a7.t.o(0, materializerOf, new i2_2<>(composer), composer, 2058660585, -1163856341);

            // Header row: divider, title, divider
            v0.b_2.b_3 verticalCenter = v0.a_2.a_3.f;
            composer.q(693286680);
            b0.a_2.c_2 horizontalArrangement = b0.a_2.a;
            c0_2 measurePolicyRow = p0_2.a(horizontalArrangement, verticalCenter, composer);
            composer.q(-1323940314);
            i2.b_2 rowDensity = (i2.b_2) composer.y(localDensity);
            i2.j_2 rowLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            h2_2 rowViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q0.a_2 rowMaterializer = o1.r.b(contentModifier);
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            if (composer.d()) {
                composer.v(nodeConstructor);
            } else {
                composer.k();
            }
            composer.w();
            a1.i_2.A(composer, measurePolicyRow, setMeasurePolicy);
            a1.i_2.A(composer, rowDensity, setDensity);
            a1.i_2.A(composer, rowLayoutDirection, setLayoutDirection);
            a1.i_2.A(composer, rowViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, rowMaterializer, new i2_2<>(composer), composer, 2058660585, -678309503);
            // Both dividers are 1 unit high and fill their share of the row. The first has 8 units
            // of end padding and the second has 8 units of start padding, so the title sits 8
            // units from each line.
            long dividerColor = a0_2.b;
            float lineThickness = 1;
            v0.h_2 dividerModifier = a1.s_2.d(c1_2.b(contentModifier, lineThickness));
            float endSpacing;
            float spacing = endSpacing = 8;
            h0.q_2.a(a1.i_2.w(dividerModifier, 0.0F, 0.0F, endSpacing, 0.0F, 11), dividerColor, 0.0F, 0.0F, composer, 48, 12);
            // The title depends on the same expanded flag as the branch below. It reads
            // select_language when the language list is shown and signup otherwise.
            g0_2.c(z_2.c0(activityWrapper, languageCodeState.getValue(),
                    expandedState.getValue().booleanValue() ? com.ixvevel.indiatimes.R.string.select_language
                    : com.ixvevel.indiatimes.R.string.signup), null, a2.a_2.m(com.ixvevel.indiatimes.R.color.black_light, composer),
                    x7.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65522);
            h0.q_2.a(a1.i_2.w(a1.s_2.d(c1_2.b(contentModifier, lineThickness)), spacing, 0.0F, 0.0F, 0.0F, 14), dividerColor, 0.0F, 0.0F, composer, 48, 12);
            // These calls close the header row's groups. They run in reverse order of the openings
            // made for this row.
            composer.B();
            composer.B();
            composer.m();
            composer.B();
            composer.B();
            // When expanded, the English and Hindi buttons are shown. Otherwise the sign-in cards
            // and the continue/skip button are shown. Each branch opens its own group key so the
            // two layouts do not share slots.
            if (expandedState.getValue().booleanValue()) {
                // Language buttons
                composer.q(-1650473737);
                v0.b_2 centerAlignment = v0.a_2.a_3.c;
                // Buttons are 50 units tall with 30 padding on each side and 20 on top, and no
                // bottom padding.
                v0.h_2 buttonPadding = a1.i_2.w(contentModifier, horizontalPadding, verticalPadding, horizontalPadding, 0.0F, 8);
                float buttonHeight = 50;
                // Filled with the app color and paired with white text. The Hindi button below is
                // the inverse: an app-color border with app-color text.
                v0.h_2 englishBackground = aa.a0_2.g(c1_2.a(c1_2.b(buttonPadding, buttonHeight)), a2.a_2.m(com.ixvevel.indiatimes.R.color.app_color, composer));
                // The click handler is remembered and keyed on the selection callback. A new
                // handler is stored only when the callback changes or the slot is still empty, so
                // recomposition reuses the old instance.
                composer.q(1157296644);
                boolean englishChanged = composer.C(languageSelected);
                Object englishClick = composer.r();
                if (englishChanged || englishClick == j0.h_2.a_2.a) {
                    englishClick = new EnglishLanguageClick(languageSelected);
                    composer.l(englishClick);
                }
                composer.B();
                v0.h_2 englishModifier = y.l_2.c(englishBackground, (kotlin.jvm.functions.Function0) englishClick);
                composer.q(733328855);
                c0_2 englishMeasurePolicy = b0.c_2.c(centerAlignment, false, composer);
                composer.q(-1323940314);
                i2.b_2 englishDensity = (i2.b_2) composer.y(localDensity);
                i2.j_2 englishLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
                h2_2 englishViewConfiguration = (h2_2) composer.y(localViewConfiguration);
                q0.a_2 englishMaterializer = o1.r.b(englishModifier);
                if (!(composer.h() instanceof j0.d_2)) {
                    l0_2.l();
                    throw null;
                }
                composer.u();
                if (composer.d()) {
                    composer.v(nodeConstructor);
                } else {
                    composer.k();
                }
                composer.w();
                a1.i_2.A(composer, englishMeasurePolicy, setMeasurePolicy);
                a1.i_2.A(composer, englishDensity, setDensity);
                a1.i_2.A(composer, englishLayoutDirection, setLayoutDirection);
                a1.i_2.A(composer, englishViewConfiguration, setViewConfiguration);
                composer.c();
                a7.t.o(0, englishMaterializer, new i2_2<>(composer), composer, 2058660585, -2137368960);
                String englishText = z_2.c0(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.english_lang);
                long whiteColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.white, composer);
                long buttonTextSize = x7.b_2.z(16);
                b2.o_2 fontWeight = b2.o_2.g;
                g0_2.c(englishText, null, whiteColor, buttonTextSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199680, 0,
                        65490);
                composer.B();
                composer.B();
                composer.m();
                composer.B();
                composer.B();
                v0.h_2 hindiSize = c1_2.a(c1_2.b(a1.i_2.w(contentModifier, horizontalPadding, verticalPadding, horizontalPadding, 0.0F, 8), buttonHeight));
                long appColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.app_color, composer);
                v0_2 borderBrush = new v0_2(appColor);
                s0_2 rectangleShape = n0_2.a;
                // Checks that the modifier is not null before the border is chained onto it.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hindiSize, "<this>");
                // The border is 1 unit wide, drawn in the app color on a rectangle shape.
                v0.h_2 hindiBorder = v0.g.a(hindiSize, i1_2.a_5, new y.d_2(lineThickness, borderBrush, rectangleShape));
                // Keyed on the same callback as the English handler, but stored in a separate
                // slot.
                composer.q(1157296644);
                boolean hindiChanged = composer.C(languageSelected);
                Object hindiClick = composer.r();
                if (hindiChanged || hindiClick == j0.h_2.a_2.a) {
                    hindiClick = new HindiLanguageClick(languageSelected);
                    composer.l(hindiClick);
                }
                composer.B();
                v0.h_2 hindiModifier = y.l_2.c(hindiBorder, (kotlin.jvm.functions.Function0) hindiClick);
                composer.q(733328855);
                c0_2 hindiMeasurePolicy = b0.c_2.c(centerAlignment, false, composer);
                composer.q(-1323940314);
                i2.b_2 hindiDensity = (i2.b_2) composer.y(localDensity);
                i2.j_2 hindiLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
                h2_2 hindiViewConfiguration = (h2_2) composer.y(localViewConfiguration);
                q0.a_2 hindiMaterializer = o1.r.b(hindiModifier);
                if (!(composer.h() instanceof j0.d_2)) {
                    l0_2.l();
                    throw null;
                }
                composer.u();
                if (composer.d()) {
                    composer.v(nodeConstructor);
                } else {
                    composer.k();
                }
                composer.w();
                a1.i_2.A(composer, hindiMeasurePolicy, setMeasurePolicy);
                a1.i_2.A(composer, hindiDensity, setDensity);
                a1.i_2.A(composer, hindiLayoutDirection, setLayoutDirection);
                a1.i_2.A(composer, hindiViewConfiguration, setViewConfiguration);
                composer.c();
                a7.t.o(0, hindiMaterializer, new i2_2<>(composer), composer, 2058660585, -2137368960);
                g0_2.c(z_2.c0(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.hindi_lang), null,
                        a2.a_2.m(com.ixvevel.indiatimes.R.color.app_color, composer), x7.b_2.z(16), null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, null, null, composer, 199680, 0, 65490);
                composer.B();
                composer.B();
                composer.m();
                composer.B();
                composer.B();
                // The extra close ends the group opened for the expanded branch.
                composer.B();
            } else {
                // Sign-in options
                composer.q(-1650470463);
                // The sign-in column is offset by 20 on top only, and lays out the email and
                // Facebook cards side by side in a row.
                v0.h_2 socialColumnModifier = a1.i_2.w(contentModifier, 0.0F, verticalPadding, 0.0F, 0.0F, 13);
                composer.q(-483455358);
                c0_2 socialColumnPolicy = b0.j_2.a(verticalArrangement, horizontalAlignment, composer);
                composer.q(-1323940314);
                i2.b_2 socialColumnDensity = (i2.b_2) composer.y(localDensity);
                i2.j_2 socialColumnLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
                h2_2 socialColumnViewConfiguration = (h2_2) composer.y(localViewConfiguration);
                q0.a_2 socialColumnMaterializer = o1.r.b(socialColumnModifier);
                if (!(composer.h() instanceof j0.d_2)) {
                    l0_2.l();
                    throw null;
                }
                composer.u();
                if (composer.d()) {
                    composer.v(nodeConstructor);
                } else {
                    composer.k();
                }
                composer.w();
                a1.i_2.A(composer, socialColumnPolicy, setMeasurePolicy);
                a1.i_2.A(composer, socialColumnDensity, setDensity);
                a1.i_2.A(composer, socialColumnLayoutDirection, setLayoutDirection);
                a1.i_2.A(composer, socialColumnViewConfiguration, setViewConfiguration);
                composer.c();
                a7.t.o(0, socialColumnMaterializer, new i2_2<>(composer), composer, 2058660585, -1163856341);
                composer.q(693286680);
                c0_2 socialRowPolicy = p0_2.a(horizontalArrangement, verticalCenter, composer);
                composer.q(-1323940314);
                i2.b_2 socialRowDensity = (i2.b_2) composer.y(localDensity);
                i2.j_2 socialRowLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
                h2_2 socialRowViewConfiguration = (h2_2) composer.y(localViewConfiguration);
                q0.a_2 socialRowMaterializer = o1.r.b(contentModifier);
                if (!(composer.h() instanceof j0.d_2)) {
                    l0_2.l();
                    throw null;
                }
                composer.u();
                if (composer.d()) {
                    composer.v(nodeConstructor);
                } else {
                    composer.k();
                }
                composer.w();
                a1.i_2.A(composer, socialRowPolicy, setMeasurePolicy);
                a1.i_2.A(composer, socialRowDensity, setDensity);
                a1.i_2.A(composer, socialRowLayoutDirection, setLayoutDirection);
                a1.i_2.A(composer, socialRowViewConfiguration, setViewConfiguration);
                composer.c();
                a7.t.o(0, socialRowMaterializer, new i2_2<>(composer), composer, 2058660585, -678309503);
                v0.h_2 emailCardModifier = y.l_2.c(a1.s_2.d(contentModifier), new OnBoardEmailButtonClick(activityWrapper));
                float cardElevation = 5;
                // Both cards use elevation 5. Their content lambdas are keyed by fixed numbers, so
                // each keeps its own remembered slot.
                a2.a_2.a(emailCardModifier, null, cardElevation, z_2.K(composer, -397705754, new OnBoardEmailButtonContent(languageCodeState, activityWrapper)), composer, 1769472, 30);
                float cardSpacing = 16;
                i1_2$a spacerInspectorInfo = i1_2.a_5;
                // A 16-unit spacer separates the two cards.
                a2.a_2.e(new d1_2(cardSpacing, 0.0F, cardSpacing, 0.0F, 10), composer, 6);
                a2.a_2.a(y.l_2.c(c1_2.a(a1.s_2.d(contentModifier)), new OnBoardFacebookButtonClick(activityWrapper)), null, cardElevation,
                        z_2.K(composer, 539881615, new OnBoardFacebookButtonContent(languageCodeState, activityWrapper)), composer,
                        1769472, 30);
                composer.B();
                composer.B();
                composer.m();
                composer.B();
                composer.B();
                v0.b_2 centerAlignment = v0.a_2.a_3.c;
                // The main button is 50 tall with 20 top padding. Its click handler receives the
                // signed-in state, so the handler can act differently for signed-in users.
                v0.h_2 loginButtonModifier = y.l_2.c(aa.a0_2.g(c1_2.a(c1_2.b(a1.i_2.w(contentModifier, 0.0F, verticalPadding, 0.0F, 0.0F, 13), 50)),
                        a2.a_2.m(com.ixvevel.indiatimes.R.color.app_color, composer)), new OnBoardLoginClickHandler(userLoggedInState, activityWrapper));
                composer.q(733328855);
                c0_2 loginMeasurePolicy = b0.c_2.c(centerAlignment, false, composer);
                composer.q(-1323940314);
                i2.b_2 loginDensity = (i2.b_2) composer.y(localDensity);
                i2.j_2 loginLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
                h2_2 loginViewConfiguration = (h2_2) composer.y(localViewConfiguration);
                q0.a_2 loginMaterializer = o1.r.b(loginButtonModifier);
                if (!(composer.h() instanceof j0.d_2)) {
                    l0_2.l();
                    throw null;
                }
                composer.u();
                if (composer.d()) {
                    composer.v(nodeConstructor);
                } else {
                    composer.k();
                }
                composer.w();
                a1.i_2.A(composer, loginMeasurePolicy, setMeasurePolicy);
                a1.i_2.A(composer, loginDensity, setDensity);
                a1.i_2.A(composer, loginLayoutDirection, setLayoutDirection);
                a1.i_2.A(composer, loginViewConfiguration, setViewConfiguration);
                composer.c();
                a7.t.o(0, loginMaterializer, new i2_2<>(composer), composer, 2058660585, -2137368960);
                // Signed-in users see "continue as <NAME>", others "skip for now"
                String buttonText;
                // The label depends on sign-in state: signed-in users get the continue_as format,
                // and others get skip_for_now.
                if (userLoggedInState.getValue().booleanValue()) {
                    String continueFormat = z_2.c0(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.continue_as);
                    Object[] formatArgs = new Object[1];
                    UserProfile profile = activityWrapper.getGlobalLoginViewModel().userProfile;
                    String profileName;
                    String upperName;
                    // When there is no profile, or the profile has no name, null is passed as the
                    // single format argument instead of a name.
                    if (profile != null && (profileName = profile.name) != null) {
                        // Locale.ROOT makes the upper-casing independent of the device language,
                        // so letters do not change under locale-specific case rules.
                        upperName = profileName.toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    } else {
                        upperName = null;
                    }
                    formatArgs[0] = upperName;
                    buttonText = com.google.android.exoplayer2.util.a_2.c(formatArgs, 1, continueFormat, "format(format, *args)");
                } else {
                    buttonText = z_2.c0(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.skip_for_now);
                }
                long whiteColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.white, composer);
                long buttonTextSize = x7.b_2.z(16);
                b2.o_2 fontWeight = b2.o_2.g;
                g0_2.c(buttonText, null, whiteColor, buttonTextSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199680, 0, 65490);
                composer.B();
                composer.B();
                composer.m();
                composer.B();
                composer.B();
                // The underlined skip link is added only for signed-in users. For others the main
                // button already reads skip_for_now, so the label would appear twice.
                if (userLoggedInState.getValue().booleanValue()) {
                    v0.h_2 skipModifier = y.l_2.c(a1.i_2.w(c1_2.a(contentModifier), spacing, spacing, spacing, 0.0F, 8), new OnBoardActivityAction(activityWrapper));
                    composer.q(733328855);
                    c0_2 skipMeasurePolicy = b0.c_2.c(centerAlignment, false, composer);
                    composer.q(-1323940314);
                    i2.b_2 skipDensity = (i2.b_2) composer.y(localDensity);
                    i2.j_2 skipLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
                    h2_2 skipViewConfiguration = (h2_2) composer.y(localViewConfiguration);
                    q0.a_2 skipMaterializer = o1.r.b(skipModifier);
                    if (!(composer.h() instanceof j0.d_2)) {
                        l0_2.l();
                        throw null;
                    }
                    composer.u();
                    if (composer.d()) {
                        composer.v(nodeConstructor);
                    } else {
                        composer.k();
                    }
                    composer.w();
                    a1.i_2.A(composer, skipMeasurePolicy, setMeasurePolicy);
                    a1.i_2.A(composer, skipDensity, setDensity);
                    a1.i_2.A(composer, skipLayoutDirection, setLayoutDirection);
                    a1.i_2.A(composer, skipViewConfiguration, setViewConfiguration);
                    composer.c();
                    skipMaterializer.e0(new i2_2<>(composer), composer, 0);
                    composer.q(2058660585);
                    composer.q(-2137368960);
                    w1.b_2.a_2 skipBuilder = new w1.b_2.a_2();
                    String skipText = z_2.c0(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.skip_for_now);
                    skipBuilder.a.append(skipText);
                    h2.g underline = h2.g.c;
                    long smallTextSize = x7.b_2.z(12);
                    long blackColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.black, composer);
                    // The black, 12-size, underlined style covers the whole string, from 0 to its
                    // length.
                    skipBuilder.a(new w1.o_2(blackColor, smallTextSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, underline, null, 12280), 0,
                            skipText.length());
                    // The link sits 15 units below the button and has its own click handler,
                    // separate from the main button.
                    f0.i_2.a(skipBuilder.d(), a1.i_2.w(contentModifier, 0.0F, 15, 0.0F, 0.0F, 13), null, false, 0, 0, null, new OnBoardSkipTextClick(activityWrapper), composer,
                            48, 124);
                    composer.B();
                    composer.B();
                    composer.m();
                    composer.B();
                    composer.B();
                }
                // Closes the sign-in branch: the row and column groups plus the branch group.
                composer.B();
                composer.B();
                composer.m();
                composer.B();
                composer.B();
                composer.B();
            }
            // Footer row with privacy policy and terms links
            v0.h_2 footerModifier = a1.i_2.w(contentModifier, horizontalPadding, verticalPadding, horizontalPadding, 0.0F, 8);
            composer.q(693286680);
            c0_2 footerMeasurePolicy = p0_2.a(horizontalArrangement, v0.a_2.a_3.e, composer);
            composer.q(-1323940314);
            i2.b_2 footerDensity = (i2.b_2) composer.y(localDensity);
            i2.j_2 footerLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            h2_2 footerViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q0.a_2 footerMaterializer = o1.r.b(footerModifier);
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            if (composer.d()) {
                composer.v(nodeConstructor);
            } else {
                composer.k();
            }
            composer.w();
            a1.i_2.A(composer, footerMeasurePolicy, setMeasurePolicy);
            a1.i_2.A(composer, footerDensity, setDensity);
            a1.i_2.A(composer, footerLayoutDirection, setLayoutDirection);
            a1.i_2.A(composer, footerViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, footerMaterializer, new i2_2<>(composer), composer, 2058660585, -678309503);
            composer.q(826444312);
            w1.b_2.a_2 privacyBuilder = new w1.b_2.a_2();
            String privacyText = z_2.c0(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.privacy_policy);
            privacyBuilder.a.append(privacyText);
            h2.g linkDecoration;
            h2.g termsDecoration = linkDecoration = h2.g.c;
            b2.o_2 privacyWeight;
            b2.o_2 termsWeight = privacyWeight = b2.o_2.g;
            long linkTextSize = x7.b_2.z(12);
            long linkColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.black, composer);
            // Link styling is the same for privacy and terms: black, size 12, the shared weight
            // and the shared decoration, applied over the full text.
            privacyBuilder.a(new w1.o_2(linkColor, linkTextSize, privacyWeight, null, null, null, null, 0L, null, null, null, 0L, linkDecoration, null, 12280), 0,
                    privacyText.length());
            int privacyLength = privacyText.length();
            // A "URL" annotation spans the full privacy text, from 0 to its length. An empty
            // localized string would give an empty span.
            privacyBuilder.d.add(new w1.b_2.a_2.a_3("https://www.news-portal.example/privacy-policy?noheader=true", 0, privacyLength, "URL"));
            w1.b_2 privacyAnnotated = privacyBuilder.d();
            composer.B();
            v0.h_2 privacyModifier = a1.s_2.d(contentModifier);
            // The privacy click wrapper is remembered and keyed on the privacy callback, so it is
            // rebuilt only when that callback changes.
            composer.q(1157296644);
            boolean privacyChanged = composer.C(privacyPolicyClick);
            Object privacyClickAction = composer.r();
            if (privacyChanged || privacyClickAction == j0.h_2.a_2.a) {
                privacyClickAction = new OnBoardLoginPopupAction(privacyPolicyClick);
                composer.l(privacyClickAction);
            }
            composer.B();
            f0.i_2.a(privacyAnnotated, privacyModifier, null, false, 0, 0, null, (kotlin.jvm.functions.Function1) privacyClickAction, composer, 0, 124);
            v0.h_2 termsBoxModifier = a1.s_2.d(contentModifier);
            // The terms text is placed in a box aligned to the center end, which pushes it to the
            // far edge of the footer row.
            v0.b_2 centerEndAlignment = v0.a_2.a_3.d;
            composer.q(733328855);
            c0_2 termsMeasurePolicy = b0.c_2.c(centerEndAlignment, false, composer);
            composer.q(-1323940314);
            i2.b_2 termsDensity = (i2.b_2) composer.y(localDensity);
            i2.j_2 termsLayoutDirection = (i2.j_2) composer.y(localLayoutDirection);
            h2_2 termsViewConfiguration = (h2_2) composer.y(localViewConfiguration);
            q0.a_2 termsMaterializer = o1.r.b(termsBoxModifier);
            if (!(composer.h() instanceof j0.d_2)) {
                l0_2.l();
                throw null;
            }
            composer.u();
            if (composer.d()) {
                composer.v(nodeConstructor);
            } else {
                composer.k();
            }
            composer.w();
            a1.i_2.A(composer, termsMeasurePolicy, setMeasurePolicy);
            a1.i_2.A(composer, termsDensity, setDensity);
            a1.i_2.A(composer, termsLayoutDirection, setLayoutDirection);
            a1.i_2.A(composer, termsViewConfiguration, setViewConfiguration);
            composer.c();
            a7.t.o(0, termsMaterializer, new i2_2<>(composer), composer, 2058660585, -2137368960);
            composer.q(1467447646);
            w1.b_2.a_2 termsBuilder = new w1.b_2.a_2();
            String termsText = z_2.c0(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.terms_and_conditions);
            termsBuilder.a.append(termsText);
            long termsTextSize = x7.b_2.z(12);
            long termsColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.black, composer);
            termsBuilder.a(new w1.o_2(termsColor, termsTextSize, termsWeight, null, null, null, null, 0L, null, null, null, 0L, termsDecoration, null, 12280), 0,
                    termsText.length());
            int termsLength = termsText.length();
            // The terms text carries the same "URL" tag as the privacy text, covering its whole
            // length.
            termsBuilder.d.add(new w1.b_2.a_2.a_3("https://www.news-portal.example/termsandcondition?noheader=true", 0, termsLength,
                    "URL"));
            w1.b_2 termsAnnotated = termsBuilder.d();
            composer.B();
            // The terms click wrapper is remembered separately and keyed on the terms callback.
            composer.q(1157296644);
            boolean termsChanged = composer.C(termsClick);
            Object termsClickAction = composer.r();
            if (termsChanged || termsClickAction == j0.h_2.a_2.a) {
                termsClickAction = new UnitActionIntWrapper(termsClick);
                composer.l(termsClickAction);
            }
            composer.B();
            f0.i_2.a(termsAnnotated, null, null, false, 0, 0, null, (kotlin.jvm.functions.Function1) termsClickAction, composer, 0, 126);
            // This closes, in order, the terms box, the footer row and the outer column. The count
            // must match every opening made above.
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
            composer.B();
            composer.B();
            composer.m();
            composer.B();
            composer.B();
        }
        // Always returns the unit value. Everything this method produces is emitted through the
        // composer.
        return kotlin.Unit.INSTANCE;
    }
}

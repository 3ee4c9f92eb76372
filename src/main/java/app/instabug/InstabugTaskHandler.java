/*
 * Acts as both an RxJava Function and Consumer, choosing its behaviour from the integer kind fixed
 * at construction, while first and second hold the objects that behaviour works on. As a Consumer,
 * kind 8 hands a unit update error to a handler callback, and kind 12 records a new download
 * progress value and then notifies an emitter. As a Function, kind 8 turns a throwable into an
 * error Observable. Every other kind builds a full HTML page for a fill-the-gaps question, stores
 * it on the bridge object, seeds one empty answer per gap if no answers exist yet, and returns the
 * page. The two constructors take the same three values in different argument orders.
 */
package app.instabug;


import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.text.StringsKt;

import webview.UnitUpdateFailure;

import app.attachments.ArticleHtmlRenderer;
import app.attachments.UnitUpdateHandler;

import android.app.Application;
import android.content.Context;

import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;


import io.realm.StringOutlines;

import java.util.ArrayList;
import java.util.List;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;



import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtilsBase;



import theme.ThemeMode;

import appearance.ThemeModes;

import app.wire.WireDecoder;


import app.text.TextConcat;














import gaps.GapsQuestion;

import app.question.FillGapsBridge;

import models.Gap;

import ui.SheetUtils;

import androidx.core.content.ContextCompat;
import app.R;

import io.reactivex.rxjava3.functions.Function;

/**
 * What first and second must hold depends on kind: a UnitUpdateHandler and a UnitUpdateJson for
 * accept kind 8, an ActiveDownload and an ObservableEmitter for accept kind 12, and a
 * FillGapsBridge and the question text for apply's default branch; a mismatch fails at the cast.
 */
public final class InstabugTaskHandler implements Function, io.reactivex.rxjava3.functions.Consumer {
    public static volatile InstabugTaskHandler instance;
    /**
     * Fixed at construction; accept does nothing for any value other than 8 or 12, and apply
     * treats every value other than 8 as the gaps page build.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * The boolean argument is ignored; only kind, first and second are stored.
     */
    public InstabugTaskHandler(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles a value for the current kind. Kind 8 reports an error to the unit update handler,
     * and kind 12 records download progress.
     */
    @Override
    public void accept(Object throwable) {
        // A value arriving for a kind other than 8 or 12 is dropped without any effect.
        int remaining = kind;
        switch (remaining) {
            case 8 -> {
                Throwable throwable1 = (Throwable) throwable;
                // Rejects a null error by throwing before the callback runs, so the handler never
                // receives a failure wrapping null.
                Intrinsics.checkNotNullParameter(throwable1, "throwable");
                ((UnitUpdateHandler) first).onResult.invoke(
                        (UnitUpdateJson) second,
                        new UnitUpdateFailure(throwable1)
                );
            }
            case 12 -> {
                ActiveDownload activeDownload = (ActiveDownload) first;
                Integer num = (Integer) throwable;
                Intrinsics.checkNotNullParameter(num, "progress");
                // The phase is switched to DOWNLOADING on every progress value, including the
                // first, before the counters change.
                activeDownload.progress.setPhase(DownloadProgress.Phase.DOWNLOADING);
                DownloadProgress success = activeDownload.progress;
                int noScheduledPlanned = num;
                // The old current value must be read before it is overwritten: with current at 40
                // and a new progress of 55, previous becomes 40 and current becomes 55.
                int attempInProgress = success.current;
                success.current = noScheduledPlanned;
                success.previous = attempInProgress;
                // Notifying only after both counters are updated means the emitter always sees the
                // new pair.
                activeDownload.notifyStep((ObservableEmitter) second);
            }
        }
    }

    @Override
    public Object apply(Object input) {
        int remaining = kind;
        switch (remaining) {
            case 8 -> {
                // A unit update's failed step: its error goes on to the handler's error callback (accept, kind 8).
                return io.reactivex.rxjava3.core.Observable.error((Throwable) input);
            }
            default -> {
                // Builds the fill-the-gaps page, putting a placeholder element in place of each gap
                GapsQuestion helper = (GapsQuestion) input;
                Intrinsics.checkNotNullParameter(helper, "fillGapsHelper");
                FillGapsBridge viewModel = (FillGapsBridge) first;
                // The question is stored on the bridge first because the answer seeding below
                // reads viewModel.question, not the local helper.
                viewModel.question = helper;
                ArrayList gaps = helper.gaps;
                String question = (String) second;
                Intrinsics.checkNotNullParameter(gaps, "gaps");
                Application application = viewModel.application;
                Intrinsics.checkNotNullParameter(application, "context");
                ArticleHtmlRenderer renderer = (ArticleHtmlRenderer) viewModel.htmlConstants;
                Intrinsics.checkNotNullParameter(renderer, "htmlConstants");
                String body = "";
                int start = 0;
                // Gaps must be in ascending order, must not overlap, and must give character
                // offsets into the question; otherwise substring throws. For example, in "The sky
                // is blue today" a gap with start 11 and end 15 yields "The sky is " followed by
                // the gap div, start moves to 15, and " today" is left for the tail.
                for (Gap gap : (ArrayList<Gap>) gaps) {
                    String label = gap.text;
                    // A gap without text gets an empty span, and every gap starts with the empty
                    // class, so it is drawn with the empty-state colour.
                    if (label == null) {
                        label = "";
                    }
                    // Clicking the div runs selectGapEl in the page script, which finds the div's
                    // position among all gaps; because the divs are emitted in list order, that
                    // position is the gap's index in helper.gaps.
                    String gapHtml = TextConcat.concat("<div class=\"gapcomtalentlmsandroid emptycomtalentlmsandroid\" onClick=\"selectGapEl(this)\"><span>",
                            label, "</span></div>");
                    String before = question.substring(start, gap.start);
                    Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
                    body = body + before + gapHtml;
                    start = gap.end;
                }
                // Adds the text after the last gap; with no gaps this is the whole question
                // unchanged.
                String rest = question.substring(start, question.length());
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                String content = StringOutlines.concat(body, rest);
                String direction = ViewUtilsBase.isRtl() ? "rtl" : "ltr";
                String head = SheetUtils.buildHead(renderer);
                String baseStyles = renderer.getBaseStyle();
                ThemeMode theme = renderer.themeMode;
                ThemeMode variant = ThemeModes.DARK;
                // Only the DARK mode gets the first arrow image; any other theme mode, including
                // null, gets the second.
                String arrowImage = Intrinsics.areEqual(theme, variant)
                        ? "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAB4AAAAPCAMAAADEZI+uAAAAAXNSR0IB2cksfwAAAAlwSFlzAAALEwAACxMBAJqcGAAAAE5QTFRF////////////////////////////AAAA////////////////////////////////////////////////////////////////////////LhZ/NAAAABp0Uk5TMH2KVgZEiQB0PAk7dzODeAFBNXU4C3sFQwJKd2YjAAAAYklEQVR4nHXJRxKAIBBE0UGBVsxZ739RE6Wk6c2vrkckMn45SaV5BQFUsHozSlYfNlXN6MNA06bVslGhv2r5apfSj/shpR9DjpOO9Gdg1pG6vAwiVJevswbq87YH6jMO8hUnX5oIuBCwSNAAAAAASUVORK5CYII=')"
                        : "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAB4AAAAPCAYAAADzun+cAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAM9JREFUeNq81c0KAVEchvEzg3xl6aPIQiQ7N2LrIl2La5BSIgbZUGbkOfU/G03jzMfx1m+szBMz03hKqTkWaKn/bV3icIH+HMH7RxQrHYywwRldNF1HlfxSswN8TF1Hv8N6J9zRRsNVNC4cYocnJii7iMaFzW54Y5AzHhtNCodyw13RR73IaFLY7IiK/O2FRW3CensE6MgN5+WN2oYjietrPvsRtorahs309X6gh2qeaNrwC1t5zoeoZY2mDZsF8r1x1mie+fJWW2Y9wUeAAQA/MDAoBsXozQAAAABJRU5ErkJggg==')";
                String side;
                // The arrow sits on the right in left-to-right layouts and on the left in
                // right-to-left layouts.
                if (ViewUtilsBase.isRtl()) {
                    side = "left";
                } else {
                    side = "right";
                }
                // These fill the right and left span margins in that order, so the wider 2em
                // margin always lies on the arrow's side: right for left-to-right, left for
                // right-to-left.
                String startMargin = ViewUtilsBase.isRtl() ? ".4em" : "2em";
                String endMargin = !ViewUtilsBase.isRtl() ? ".4em" : "2em";
                int backgroundColor = Intrinsics.areEqual(renderer.themeMode, variant) ? R.color.html_gap_background_dark : R.color.html_gap_background_light;
                Context context = renderer.context;
                // Colour resources are resolved against the renderer's context and written as hex
                // strings for the CSS.
                String backgroundHex = WireDecoder.toHexColorString(ContextCompat.getColor(context, backgroundColor));
                String textHex = WireDecoder.toHexColorString(ContextCompat.getColor(context, renderer.themeTextColorRes()));
                String pressedHex = WireDecoder.toHexColorString(ContextCompat.getColor(context, Intrinsics.areEqual(renderer.themeMode, variant) ? R.color.html_gap_pressed_dark : R.color.html_gap_pressed_light));
                // Uses the same resource pair as backgroundHex, so an empty gap's text takes the
                // gap's background colour.
                String emptyHex = WireDecoder.toHexColorString(ContextCompat.getColor(context, Intrinsics.areEqual(renderer.themeMode, variant) ? R.color.html_gap_background_dark : R.color.html_gap_background_light));
                // Builds four rules: the gap box with its arrow, its inner span, the pressed or
                // focused state with a different arrow and colour, and the empty-state text
                // colour.
                StringBuilder builder = StringOutlines.startBuilder("\n        div.gapcomtalentlmsandroid {\n            position: static !important;\n            background: ",
                        backgroundHex, "\n                no-repeat ", side, " .4em center ");
                StringOutlines.append(builder, arrowImage,
                        " !important;\n            background-size: auto 4.5pt !important;\n            display: inline-block !important;\n            max-width: 100% !imporant;\n            margin:.3em 0 !important;\n            padding:0 !important;\n            text-overflow: ellipsis !important;\n            border-radius: 3pt;\n        }\n    \n        div.gapcomtalentlmsandroid span {\n            position: static !important;\n            font-family: Arimo!important\n            background: none !important;\n            color: ",
                        textHex,
                        " !important;\n            height: 2.2em !important;\n            padding: 0 !important;\n            margin: 0 ");
                StringOutlines.append(builder, startMargin, " 0 ", endMargin,
                        " !important;\n            line-height: 2em !important;\n            vertical-align: center !important;\n            min-width: 2.5em !important;\n        }\n    \n        div:focus.gapcomtalentlmsandroid, div:active.gapcomtalentlmsandroid {\n            background: ");
                StringOutlines.append(builder, pressedHex,
                        "\n            no-repeat ",
                        side,
                        " .3em center\n            url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAwAAAAXBAMAAADNSrOMAAAAAXNSR0IArs4c6QAAADBQTFRFAAAAACBAABw5CCc+ByRCCiVBCidBCiZBCiZBCiVBCiZACiZACiZACiZACiZACiZAfzmFLAAAAA90Uk5TAAgJISNLTn6BsbTc3vb3Vku+lgAAAGtJREFUCNdjYGBgDWAAAemNYKr+O4hkvv/XAEhx/v8/AUjF////lYGBcf///38UGNj/A0EDgy2IesIwH0T9YsAK1kPk/CAqOSD6mM6DTWHI////G1AN1///C8D2/XMA2/4D4pZDYIo1gYEBAKbdO8UkxWjMAAAAAElFTkSuQmCC') !important;\n        }\n    \n        div.gapcomtalentlmsandroid.emptycomtalentlmsandroid,\n        div.gapcomtalentlmsandroid.emptycomtalentlmsandroid span {\n            color: ");
                String gapStyles = StringOutlines.finish(builder, emptyHex, "!important;\n        }\n    ");
                // The theme styles are added after the base and gap rules inside the same style
                // block.
                String extraStyles = renderer.getThemeStyle(application);
                StringBuilder page = StringOutlines.startBuilder("\n<!DOCTYPE html>\n<html dir=\"", direction, "\">\n<head>\n", head,
                        "\n<style>\n");
                StringOutlines.append(page, baseStyles,
                        "\n* {\n    overflow-wrap: break-all;\n    word-wrap: break-all;\n    -webkit-hyphens: auto;\n    hyphens: auto;\n}\nvideo, iframe {\n    max-width: 100% !important;\n    height:100% !important;\n    min-height:100% !important;\n    max-height:100% !important;\n    border: 0 !important;\n}\ndiv {\n    max-width:100% !important;\n}\n",
                        gapStyles, "\n");
                // The script keeps a gapsActive flag that blocks selection when false. selectGapEl
                // reports the clicked gap's zero-based index to the Android bridge as JSON.
                // setGapContent ignores out-of-range indexes, marks a gap empty again when given
                // an empty string, and otherwise writes the content into its first span.
                // trimIndent removes the common leading indentation of the assembled page.
                viewModel.html = StringsKt.trimIndent(page.append(extraStyles)
                        .append("\n</style>\n</head>\n<body style=\"padding: 0!important; margin: 0 !important; width: 100% !important; max-width: 100% !important\">\n<script>\nvar gapsActive = true\nvar gaps = document.getElementsByClassName(\"gapcomtalentlmsandroid\");\nfunction deselectGaps() {\n    for (var i=0; i < gaps.length; i++) {\n        gaps[i].classList.remove(\"activecomtalentlmsandroid\");\n    }\n}\n\nfunction selectGapEl(el) {\n    if (!gapsActive) {\n        return;\n    }\n    el.classList.add(\"activecomtalentlmsandroid\");\n    for (var i=0; i < gaps.length; i++) {\n        if (gaps[i] == el) {\n            deselectGaps();\n            Android.openGap(JSON.stringify({gap: i}));\n            el.classList.add(\"activecomtalentlmsandroid\");\n            break;\n        }\n    }\n}\n\nfunction selectGap(index) {\n    if (!gapsActive || index < 0 || gaps.length <= index) {\n        return;\n    }\n\n    gaps[index].classList.add(\"activecomtalentlmsandroid\");\n}\n\nfunction setGapsActive(isActive) {\n    gapsActive = isActive\n}\n\nfunction setGapContent(index, content) {\n    if (index < 0 || gaps.length <= index) {\n        return;\n    }\n\n    var gap = gaps[index];\n    if (content == \"\") {\n        gap.classList.add(\"emptycomtalentlmsandroid\");\n    } else {\n        gap.classList.remove(\"emptycomtalentlmsandroid\")\n        var spans = gap.getElementsByTagName('span');\n        if (spans.length > 0) {\n            spans[0].innerHTML = content;\n        }\n    }\n}\n</script>\n<div style=\"height:20px\"></div>\n")
                        .append(content).append("\n<div style=\"height:20px\"></div>\n</body>\n</html>\n").toString());
                // Starts with one empty answer per gap when no answers exist yet
                if (viewModel.answers.getChoices().isEmpty()) {
                    GapsQuestion current = viewModel.question;
                    ArrayList currentGaps;
                    List list;
                    // A missing question or gap list gives an empty answer list instead of
                    // failing.
                    if (current != null && (currentGaps = current.gaps) != null) {
                        ArrayList answers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentGaps, 10));
                        list = answers;
                        int index = 0;
                        for (Gap gap : (ArrayList<Gap>) currentGaps) {
                            // Ids are one-based because the counter is incremented before use:
                            // three gaps give ids "1", "2" and "3", while the page script numbers
                            // the same gaps from 0.
                            index++;
                            AnswerJson answer = new AnswerJson();
                            answer.id = String.valueOf(index);
                            answer.value = "";
                            answers.add(answer);
                        }
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    AnswersJson answersJson = new AnswersJson();
                    answersJson.setAnswers(list);
                    viewModel.setAnswers(answersJson);
                }
                // Returns the same string that was just stored on the bridge.
                return viewModel.html;
            }
        }
    }

    /**
     * Same fields as the other constructor but in a different order: the first argument becomes
     * second, and the last becomes first.
     */
    public InstabugTaskHandler(Object observable, int notifier, Object observer) {
        kind = notifier;
        second = observable;
        first = observer;
    }

}

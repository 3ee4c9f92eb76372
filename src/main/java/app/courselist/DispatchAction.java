/*
 * Bundles many small deferred actions into one Function0, choosing the action by an integer kind
 * when invoke is called. Most kinds take a fragment as primary and store secondary into its view
 * model's state, so a screen starts from the arguments it was created with. Other kinds inflate a
 * view binding, run a callback once RecyclerView animations end, force a sign-out for an API
 * error, build a drag-and-drop HTML page, or create a LoginFragment. Both payloads are cast to
 * whatever the chosen kind expects, so a mismatched pairing fails with ClassCastException at
 * invoke time, not at construction.
 */
package app.courselist;

import api.ApiErrorException;
import api.ApiException;
import api.AuthError;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.FrameLabelBinding;
import app.databinding.WelneriaButtonsBinding;
import app.login.LoginFragment;
import app.login.LoginFragmentCompanion;
import app.main.MainTabsFragment;
import app.messages.MessageItem;
import app.message.MessageSingleFragment;
import app.messages.MessageDraft;
import recipients.SelectRecipientsFragment;
import app.messages.recipients.RecipientsViewModel;
import app.messagesend.MessageSendFragment;
import app.messagesend.MessageSendViewModel;
import app.model.QuestionDetails;
import app.model.UnitEntity;
import app.scorm.ScormUnitFragment;
import app.scorm.ScormUnitViewModel;
import app.sso.SsoLoginFragment;
import app.sync.SessionManager;
import app.ui.helpers.AnimationsFinishedListener;
import app.unit.AssignmentUnitFragment;
import app.unit.CourseRouteArgs;


import app.messages.DomainManager;

import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileFragment;
import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.network.ForceSignOutReason;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;

import kotlin.NoWhenBranchMatchedException;




import course.CourseItem;

import dragdrop.DragAndDropBridge;
import draganddrop.WebViewPresenter;

import errors.DomainAccessError;
import errors.DomainExpiredError;
import errors.DomainInactiveError;
import errors.DomainNotFoundError;
import errors.InvalidDomainError;
import errors.NoError;
import unit.pdf.PdfUnit;


import id.IdProvider;



import io.realm.StringOutlines;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


import app.web.UserAgentFragment;

import app.util.ViewUtilsBase;

import login.LoginState;
import login.SwitchDomainFragment;

import ui.units.video.UnitVideoAndAudioFragment;
import ui.units.video.VideoParams;

import navigation.Navigator;

import navigation.NavigationRequest;

import app.html.HtmlConstants;

import app.ui.events.CallbackDispatcher;

import app.question.BaseQuestionFragment;

import question.QuestionViewFactory;

import routing.PrerequisiteMapper;


import sheet.SheetView;


import tabs.TabItem;

import testunit.UnitTestBeginEndFragment;

import app.discussion.DiscussionSingleFragment;
import app.discussion.items.TopicItem;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import ui.SheetUtils;

import app.unit.UnitTypes;

import valtebex.SessionViewModel;
import valtebex.YoutubeUnitFragment;

import util.AppExtensions;

import viewutils.ViewActions;

import ixtador.IxtaDorFragment;
import ixtador.IxtaDorViewModel;
import ixtador.WebContentData;

import app.craft.webview.CraftIxtaDorFragment;
import app.craft.webview.CraftViewModel;
import com.ixnolor.android.application.R;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The three fields are final, but invoke can run more than once and repeats its effect each time.
 * For example, kind 26 inflates and appends another label on every call.
 */
public final class DispatchAction implements Function0<Object> {

    /**
     * Selects the branch in invoke. Kinds 0, 5, 6, 8, 10 to 18 and 20 to 28 have their own
     * branches. Any other value, negatives included, falls to the default branch, which casts both
     * payloads to String.
     */
    public final int kind;
    /**
     * Usually the receiver of the action, such as a fragment, view, context or manager. Its
     * concrete type depends on kind.
     */
    public final Object primary;
    /**
     * The payload the action consumes, such as an argument object, callback, error or domain
     * string. Its concrete type also depends on kind.
     */
    public final Object secondary;

    /**
     * The kind argument sits between the two payloads, so the parameter order differs from the
     * field order.
     */
    public DispatchAction(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        switch (kind) {
            // Reads the id from the course and passes it together with the whole item in
            // CourseRouteArgs. The request and the Navigator in secondary then go to
            // PrerequisiteMapper.navigate.
            case 0: {
                CourseItem course = (CourseItem) primary;
                int courseId = course.id;
                NavigationRequest request = new NavigationRequest(NavigationScreens.Ids.COURSE_DETAILS,
                        new CourseRouteArgs(courseId, course));
                PrerequisiteMapper.navigate((Navigator) secondary, request);
                return done;
            }
            case 5: {
                CraftIxtaDorFragment fragment = (CraftIxtaDorFragment) primary;
                // The chained assignment stores secondary as the unit info and also keeps it in
                // data. The next line takes the state url from that same object's craft header
                // text, so the url always matches the unit just stored.
                app.craft.webview.UnitInfo data = fragment.getViewModel().state.unitInfo = (app.craft.webview.UnitInfo) secondary;
                fragment.getViewModel().state.url = data.craft.getHeaderText();
                CraftViewModel viewModel = fragment.getViewModel();
                // getActivity returns null when the fragment is not attached to an activity. In
                // that case the view model's application becomes the base context of the state's
                // wrapper instead.
                ContextWrapper wrapper = fragment.getActivity();
                viewModel.state.contextWrapper.setBaseContext(wrapper == null ? viewModel.application : wrapper);
                return done;
            }
            // Only the URL is filled in here. The first two fields of the content data are null
            // and the flag is false.
            case 6:
                ((UserAgentFragment) primary).getViewModel().state.data =
                        new WebContentData(null, null, (URL) secondary, false);
                return done;
            case 8:
                ((DiscussionSingleFragment) primary).getViewModel().state.discussion = (TopicItem) secondary;
                return done;
            case 10:
                ((UnitVideoAndAudioFragment) primary).getViewModel().playerState.videoParams = (VideoParams) secondary;
                return done;
            case 11: {
                // Follows the same pattern as kind 5: the unit info is stored first, then the
                // context wrapper is rebased on the activity, or on the application when the
                // fragment is detached.
                ScormUnitFragment fragment = (ScormUnitFragment) primary;
                fragment.getViewModel().state.unitInfo = (app.scorm.UnitInfo) secondary;
                ScormUnitViewModel viewModel = fragment.getViewModel();
                ContextWrapper wrapper = fragment.getActivity();
                viewModel.state.contextWrapper.setBaseContext(wrapper == null ? viewModel.application : wrapper);
                return done;
            }
            case 12:
                ((UnitTestBeginEndFragment) primary).getViewModel().unit = (UnitEntity) secondary;
                return done;
            case 13:
                ((PdfUnit) primary).getViewModel().state.unitInfo = (unit.pdf.UnitInfo) secondary;
                return done;
            case 14: {
                // Follows the same pattern again, but the fallback context here is the view
                // model's appContext.
                IxtaDorFragment fragment = (IxtaDorFragment) primary;
                fragment.getViewModel().state.data = (WebContentData) secondary;
                IxtaDorViewModel viewModel = fragment.getViewModel();
                ContextWrapper wrapper = fragment.getActivity();
                viewModel.state.contextWrapper.setBaseContext(wrapper == null ? viewModel.appContext : wrapper);
                return done;
            }
            case 15:
                ((YoutubeUnitFragment) primary).getViewModel().videoState.videoInfo = (SessionViewModel.VideoInfo) secondary;
                return done;
            case 16: {
                // Both writes go to one state object, fetched twice through getViewModel. The
                // login type is set to SwitchDomainOrBranch and the domain string from secondary
                // is stored beside it.
                SwitchDomainFragment fragment = (SwitchDomainFragment) primary;
                LoginState loginState = fragment.getViewModel().state;
                loginState.loginType = LoginType.SwitchDomainOrBranch;
                LoginState domainState = fragment.getViewModel().state;
                domainState.domain = (String) secondary;
                return done;
            }
            case 17:
                ((SsoLoginFragment) primary).getViewModel().savedState.sso = (String) secondary;
                return done;
            case 18:
                ((MainTabsFragment) primary).getViewModel().tabsState.selectedTab = (TabItem) secondary;
                return done;
            case 20:
                // The compose screen starts from the draft it was opened with.
                ((MessageSendFragment) primary).getViewModel().state.setDraft((MessageDraft) secondary);
                return done;
            case 21: {
                // The recipients screen adds to the compose screen's draft.
                RecipientsViewModel viewModel = ((SelectRecipientsFragment) primary).getViewModel();
                // The draft reference from secondary is assigned directly, so changes made through
                // this view model act on that same object. audience is reset to false on every
                // call.
                viewModel.state = (MessageDraft) secondary;
                viewModel.audience = false;
                return done;
            }
            case 22:
                ((MessageSingleFragment) primary).getViewModel().getMessageState().setMessage((MessageItem) secondary);
                return done;
            case 23: {
                // Worked cases. With no animator set (null), or with one that is idle, the action
                // runs synchronously on the calling thread. Otherwise the listener is handed to
                // the animator's isRunning(listener) overload, which reports when the running
                // animations end.
                RecyclerView recyclerView = (RecyclerView) primary;
                ItemAnimator currentAnimator = recyclerView.getItemAnimator();
                boolean animating = currentAnimator != null && currentAnimator.isRunning();
                Function0<?> action = (Function0<?>) secondary;
                // Runs the action only after running item animations have finished
                if (animating) {
                    ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                    if (itemAnimator != null) {
                        AnimationsFinishedListener listener = new AnimationsFinishedListener(recyclerView, action);
                        // This second check catches animations that ended between the first check
                        // and this line. In that case the action is posted to the view's queue
                        // instead of being run inline.
                        if (!itemAnimator.isRunning()) {
                            ViewActions.post(recyclerView, action);
                        } else {
                            itemAnimator.isRunning(listener);
                        }
                    }
                } else {
                    action.invoke();
                }
                return done;
            }
            case 24: {
                // Every error maps to a sign-out reason, and sign-out is forced even for NoError,
                // which uses reason None. The six domain errors are matched by instanceof or by
                // equality with their singletons and give DomainError. SignedOutError gives
                // SignedOutByServer. Any other ApiError throws NoWhenBranchMatchedException before
                // sign-out, so a new error type must be added to this chain.
                SessionManager sessionManager = ((DomainManager) primary).userSession;
                ApiException error = (ApiException) secondary;
                ForceSignOutReason reason;
                // NoError is tested first and by equality. It is the only case that forces a
                // sign-out with reason None.
                if (error.equals(NoError.INSTANCE)) {
                    reason = ForceSignOutReason.None;
                } else if (!(error instanceof InvalidDomainError) && !error.equals(DomainNotFoundError.INSTANCE)
                        && !(error instanceof ApiErrorException) && !error.equals(DomainInactiveError.INSTANCE)
                        && !(error instanceof DomainAccessError) && !error.equals(DomainExpiredError.INSTANCE)) {
                    if (!error.equals(AuthError.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    reason = ForceSignOutReason.SignedOutByServer;
                } else {
                    reason = ForceSignOutReason.DomainError;
                }
                // This line is reached only after a reason has been chosen. An unmatched error
                // leaves through the exception above without signing out.
                AppExtensions.forceSignOut(sessionManager, false, reason);
                return done;
            }
            case 25:
                ((DomainUserProfileFragment) primary).getViewModel().user = (DomainUserJson) secondary;
                return done;
            case 26: {
                // The label is inflated with attachToRoot false and then added by addView. The
                // ExpandableHtmlView in secondary therefore supplies the layout params, and each
                // call appends one more child to it.
                LayoutInflater inflater = LayoutInflater.from((Context) primary);
                ViewGroup group = (ExpandableHtmlView) secondary;
                View view = inflater.inflate(R.layout.item_label, group, false);
                group.addView(view);
                // The binding cannot be built without the text label. If the id is missing from
                // the inflated layout, the code throws an NPE that names the resource.
                TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.textLabel);
                if (label == null) {
                    String resourceName = view.getResources().getResourceName(R.id.textLabel);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The inflated root must be a FrameLayout, or this cast throws.
                return new FrameLabelBinding((FrameLayout) view, label);
            }
            case 27: {
                // The QuestionSubmitButton only provides layout params and the view is not
                // attached to it. The inflated root must be a WelneriaButton, which fills both
                // binding fields.
                View view = LayoutInflater.from((Context) primary).inflate(R.layout.view_welneria_button, (QuestionSubmitButton) secondary, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                WelneriaButton button = (WelneriaButton) view;
                return new WelneriaButtonsBinding(button, button);
            }
            case 28: {
                // Does nothing when the presenter has no context, for example when detached.
                // Otherwise it registers the bridge, builds the whole page and hands it to the
                // html view.
                WebViewPresenter fragment = (WebViewPresenter) primary;
                Context context = fragment.getContext();
                if (context != null) {
                    ExpandableHtmlView htmlView = fragment.getBinding().htmlView;
                    DragAndDropBridge bridge = fragment.getBridge();
                    // Registers the bridge under the name Android. The page script calls
                    // Android.idPairsUpdatedByUser with the JSON of the current pairs after every
                    // click.
                    htmlView.jsInterfaces.put(bridge, "Android");
                    ExpandableHtmlView target = fragment.getBinding().htmlView;
                    HtmlConstants htmlConstants = (HtmlConstants) ((Lazy<?>) fragment.htmlConstants).getValue();
                    String dragAndDropCode = (String) secondary;
                    // Background colors for each pair of selected answers
                    String[] selectColors = null;
                    // If the color array cannot be loaded, the failure is swallowed and the empty
                    // array below is used. The page then gets no select classes and a pair count
                    // of zero.
                    try {
                        selectColors = context.getResources().getStringArray(R.array.drag_drop_pair_colors);
                    } catch (Throwable ignored) {}
                    if (selectColors == null) {
                        selectColors = new String[0];
                    }
                    String selectStyles = "";
                    int length = selectColors.length;
                    // Worked example: colors A and B give ".select0 { background: A; }.select1 {
                    // background: B; }" and a pairCount of 2. The script turns that count into the
                    // initial indices [0,0,1,1], so each color is used by at most two answers at
                    // once.
                    for (int i = 0; i < length; i++) {
                        selectStyles = selectStyles + ".select" + i + " { background: " + selectColors[i] + "; }";
                    }
                    int pairCount = selectColors.length;
                    // Both the dir attribute and the container's text-align follow
                    // ViewUtilsBase.isRtl, so the page direction matches the app's layout
                    // direction.
                    String direction = ViewUtilsBase.isRtl() ? "rtl" : "ltr";
                    String head = SheetUtils.buildHead(htmlConstants);
                    String baseStyle = htmlConstants.getBaseStyle();
                    String textAlign = ViewUtilsBase.isRtl() ? "right" : "left";
                    // Three colors are resolved from resources and turned into hex strings by
                    // AppExtensions.toHexColor, so they can be written straight into the CSS.
                    String answerColor = AppExtensions.toHexColor(androidx.core.content.ContextCompat.getColor(context, R.color.drag_drop_answer_text));
                    String answerBackground = AppExtensions.toHexColor(androidx.core.content.ContextCompat.getColor(context, R.color.drag_drop_answer_background));
                    String selectedColor = AppExtensions.toHexColor(androidx.core.content.ContextCompat.getColor(context, R.color.drag_drop_selected));
                    String themeStyle = htmlConstants.getThemeStyle(context);
                    // The page is assembled in this order: doctype and head, then the base style.
                    // Next come the container rules, which start at opacity 0 until fadeIn adds
                    // fade-in, followed by the answer and selected styles, the theme style and the
                    // per-pair select classes. The question markup from secondary goes inside
                    // #container, and the script comes last with pairCount written in as its
                    // argument.
                    StringBuilder builder = StringOutlines.startBuilder("\n<!DOCTYPE html>\n<html dir=\"", direction, "\">\n<head>\n", head,
                            "\n<style>\n");
                    StringOutlines.append(builder, baseStyle, "\n\n#container {\nwidth: 100%;\ntext-align: ", textAlign,
                            ";\nmargin: 0 -2px;\nopacity: 0;\n}\n\n@keyframes fadein {\nfrom { opacity: 0; }\nto   { opacity: 1; }\n}\n\n.fade-in {\nanimation: fadein 0.3s;\nopacity: 1!important;\n}\n\n.answer {\n    color: ");
                    StringOutlines.append(builder, answerColor,
                            " !important;\n    display: inline-block;\n    padding: 8px 10px !important;\n    margin: 4px !important;\n    background: ",
                            answerBackground,
                            ";\n    border-radius: 4px;\n    min-width: 44px;\n    word-break: break-all;\n    word-wrap: break-word;\n    transition: opacity 0.3s;\n    min-height: 22px !important;\n}\n\n.answer.selected {\n    color: ");
                    StringOutlines.append(builder, selectedColor,
                            " !important;\n}\n\n.selected {\nopacity: 1 !important;\n}\n\n.no-transition {\ntransition: none !important;\n}\n\n.disabled {\n-webkit-tap-highlight-color: rgba(0,0,0,0) !important;\nopacity: 0.5;\ncolor: grey !important;\ntransition: opacity 0.3s;\n}\n",
                            themeStyle, "\n");
                    StringOutlines.append(builder, selectStyles, "\n</style>\n</head>\n<body>\n<div id=\"container\">\n", dragAndDropCode,
                            "\n</div>\n<script>\nvar initialIndices = getInitialIndices(");
                    // In the script, select takes the next index from the queue. The first element
                    // of a pair disables its own data-odd or data-even group, so its partner must
                    // come from the other group, and the second element re-enables all answers.
                    // deselect clears both elements of a pair and puts the index back at the front
                    // of the queue. getAnswers returns the pairs sorted by index, and populate
                    // replays saved pairs before fading in. trimIndent removes the leading and
                    // trailing blank lines.
                    target.setHtml(kotlin.text.StringsKt.trimIndent(builder.append(pairCount)
                            .append(");\nvar answers = document.querySelectorAll(\".answer\");\nvar odd = document.querySelectorAll(\"[data-odd]\");\nvar even = document.querySelectorAll(\"[data-even]\");\nvar order;\nvar indices;\nvar singleSelectedEl;\n\nresetVars();\n\nvar JSInterface = {\nanswers: function(message) {\nAndroid.idPairsUpdatedByUser(JSON.stringify(message));\n}\n}\n\nfor (var i = 0; i < answers.length; i++) {\nvar answer = answers[i];\nanswer.addEventListener(\"click\", function() {\nanswerClicked(this);\n});\n}\n\nfunction fadeIn() {\ndocument.getElementById('container').classList.add('fade-in');\nsetTimeout(enableTransitions, 300);\n}\n\nfunction answerClicked(el) {\nel.classList.remove('no-transition');\nif (el.classList.contains('selected')) {\ndeselect(el);\n} else if (!el.classList.contains('disabled')){\nselect(el);\n}\nnotifyNative();\n}\n\nfunction enableElements(els, enable) {\nfor (var i = 0; i < els.length; i++) {\nvar el = els[i];\nif (enable) {\nel.classList.remove(\"disabled\");\n} else if (!el.classList.contains('selected')) {\nel.classList.add(\"disabled\");\n}\n}\n}\n\nfunction select(el) {\nvar index = indices.shift();\nel.setAttribute('data-index', index);\nel.setAttribute('data-order', order);\nel.classList.add(\"selected\");\nel.classList.add(\"select\" + index);\n\nif (singleSelectedEl != null) {\nsetSingleSelectedEl(null);\nenableElements(answers, true);\n} else {\nsetSingleSelectedEl(el);\nif (el.hasAttribute('data-odd')) {\nenableElements(odd, false);\nenableElements(even, true);\n} else {\nenableElements(odd, true);\nenableElements(even, false);\n}\n}\n\norder ++;\n}\n\nfunction setSingleSelectedEl(elOrNull) {\nsingleSelectedEl = elOrNull;\nif (elOrNull == null) {\nenableElements(answers, true);\n}\n}\n\nfunction deselect(el) {\nif (singleSelectedEl != null && singleSelectedEl != el) {\ndeselect(singleSelectedEl)\n}\n\nsetSingleSelectedEl(null);\n\nvar index = el.getAttribute('data-index');\nvar selectClass = 'select' + index;\nvar selectedElements = document.querySelectorAll('.' + selectClass);\nfor (var a = 0; a < selectedElements.length; a++) {\nvar selectedElement = selectedElements[a];\nselectedElement.classList.remove('selected');\nselectedElement.classList.remove(selectClass);\nindices.unshift(index)\n}\n}\n\nfunction notifyNative() {\nif(typeof(JSInterface) != 'undefined' && typeof(JSInterface.answers) != 'undefined') {\nJSInterface.answers(getAnswers());\n}\n}\n\nfunction getInitialIndices(limit) {\nvar indices = [];\nfor(var i = 0; i < limit; i++) {\nfor(var a = 0; a < 2; a++) {\nindices.push(i);\n}\n}\n\nreturn indices;\n}\n\nfunction populate(idPairs) {\nvar container = document.getElementById('container');\nreset();\nfor(var i = 0; i < idPairs.length; i ++) {\nvar idPair = idPairs[i];\nvar firstId = idPair[0];\nselectByDataId(firstId);\nif (idPair.length < 2) {\ncontinue;\n}\n\nvar secondId = idPair[1];\nselectByDataId(secondId);\n}\nfadeIn();\n}\n\nfunction selectByDataId(id) {\nvar el = document.querySelector(\"[data-id='\" + id + \"']\");\nif (el != null && el != undefined) {\nselect(el);\n}\n}\n\nfunction reset() {\nresetVars();\ndeselectAll();\n}\n\nfunction resetVars() {\norder = 0;\nindices = initialIndices.slice();\nsetSingleSelectedEl(null);\n}\n\nfunction deselectAll() {\nfor(var i = 0; i < answers.length; i ++) {\nvar answer = answers[i];\nanswer.removeAttribute('data-index');\nanswer.removeAttribute('data-order');\nanswer.className = \"answer no-transition\";\n}\nenableElements(answers, true);\n}\n\nfunction enableTransitions() {\nfor(var i = 0; i < answers.length; i ++) {\nvar answer = answers[i];\nanswer.classList.remove(\"no-transition\");\n}\n}\n\nfunction getAnswers() {\nvar userAnswers = [];\nvar processedIds = [];\nfor(var i = 0; i < answers.length; i ++) {\nvar answer = answers[i];\nif (!answer.classList.contains('selected')) {\ncontinue;\n}\n\nvar selectClass = \"select\" + answer.getAttribute(\"data-index\");\nvar els = document.querySelectorAll('.' + selectClass);\nif (els.length < 1) {\ncontinue;\n}\n\nvar first = els[0].getAttribute('data-id');\nif (processedIds.indexOf(first) >= 0 ) {\ncontinue;\n}\n\nvar order = els[0].getAttribute('data-index');\nprocessedIds.push(first);\nvar userAnswer = {\norder: order,\nfirst: first,\nsecond: null\n};\nuserAnswers.push(userAnswer);\n\nif (els.length < 2) {\ncontinue;\n}\n\nvar second = els[1].getAttribute('data-id')\nprocessedIds.push(second);\nuserAnswer.second = second;\n}\n\nuserAnswers.sort(function(a, b){\nif (parseInt(a.order) < parseInt(b.order)) return -1;\nif (parseInt(a.order) > parseInt(b.order)) return 1;\nreturn 0;\n});\n\nvar finalAnswers = [];\nfor (var i = 0; i < userAnswers.length; i ++) {\nfinalAnswers.push([userAnswers[i].first, userAnswers[i].second]);\n}\n\nreturn finalAnswers;\n}\n</script>\n</body>\n</html>\n")
                            .toString()));
                    View webView = fragment.getBinding().htmlView.getWebView();
                    // getWebView can return null here. In that case the horizontal scrollbar
                    // setting is skipped.
                    if (webView != null) {
                        webView.setHorizontalScrollBarEnabled(false);
                    }
                    // The render callback reaches the presenter only through a WeakReference, so a
                    // pending callback does not keep the presenter reachable.
                    WeakReference<WebViewPresenter> reference = new WeakReference<>(fragment);
                    fragment.getBinding().htmlView.setOnHtmlFinishedRendering(new CallbackDispatcher(reference, 16));
                }
                return done;
            }
            default: {
                // This branch covers every kind not listed above. Example: a blank domainUrl with
                // the domain "d1" in secondary produces newInstance with AutoValidateDomain and
                // "d1". When both strings are blank, the result is a LoginFragment built without
                // arguments.
                String domainUrl = (String) primary;
                LoginFragment loginFragment;
                // A domainUrl that passes StringsKt.isBlank is skipped in favour of the domain in
                // secondary. If that fails too, a plain LoginFragment is returned.
                if (!StringsKt.isBlank(domainUrl)) {
                    loginFragment = LoginFragmentCompanion.newInstance(LoginFragment.Companion, null, null, domainUrl, 3);
                } else {
                    String domain = (String) secondary;
                    loginFragment = !StringsKt.isBlank(domain)
                            ? LoginFragmentCompanion.newInstance(LoginFragment.Companion,
                                    LoginType.AutoValidateDomain, domain, null, 4)
                            : new LoginFragment();
                }
                return loginFragment;
            }
        }
    }
}

/*
 * Supplies one dependency of the test report on demand, chosen by selector: 0 fetches WebViewUtil
 * from the scope's Koin container, and any other value resolves TestReportViewModel for the scope.
 */
package app.testreport;

import kotlin.jvm.functions.Function0;

import viewmodel.ViewModelResolver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util3.AppUtils;

import webview.WebViewUtil;

public final class TestReportDependencyProvider extends Lambda implements Function0 {
    public final int selector;
    public final TestReportScope scope;

    public TestReportDependencyProvider(TestReportScope testReportScope, int i) {
        super(0);
        this.selector = i;
        this.scope = testReportScope;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AppUtils.getKoinScope(this.scope).get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null);
            default:
                // Nothing is cached here: each invoke repeats the lookup through Koin or the
                // resolver.
                return ViewModelResolver.resolveViewModel(this.scope, null, Reflection.getOrCreateKotlinClass(TestReportViewModel.class), null);
        }
    }
}

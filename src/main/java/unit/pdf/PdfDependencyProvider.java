package unit.pdf;

import app.core3.FileUtil;

import app.util3.AppUtils;

import logging.Logger2;

import reflect.KClass;

import viewmodels.KoinExtensions;

import functions.Action;

import runtime.Lambda;
import runtime.Reflection;

/**
 * Resolves one dependency for the given PdfUnit. Index 0 yields Logger2 and 1 yields FileUtil,
 * both from the holder's Koin scope. Any other index yields the PdfUnitViewModel.
 */
public final class PdfDependencyProvider extends Lambda implements Action {
    public final int index;
    public final PdfUnit holder;

    public PdfDependencyProvider(PdfUnit holder, int index) {
        super(0);
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AppUtils.getKoinScope(holder).get(Reflection.factory.getOrCreateKotlinClass(Logger2.class), null, null);
            case 1:
                return AppUtils.getKoinScope(holder).get(Reflection.factory.getOrCreateKotlinClass(FileUtil.class), null, null);
            default:
                {
                    KClass viewModelClass = Reflection.factory.getOrCreateKotlinClass(PdfUnitViewModel.class);
                    return KoinExtensions.getViewModel(holder, null, viewModelClass, null);
                }
        }
    }
}

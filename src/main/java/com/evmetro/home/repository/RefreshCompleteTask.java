/*
 * When run, passes the registry's bottom CTA tool to the presenter of the held HomeCtaRepository
 * through onToolSelected.
 */
package com.evmetro.home.repository;

final class RefreshCompleteTask implements io.reactivex.functions.Action {
    final HomeCtaRepository repository;

    RefreshCompleteTask(HomeCtaRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    public final void run() {
        HomeCtaRepository.getPresenter(this.repository).onToolSelected(ToolCardRegistry.INSTANCE.getBottomCtaTool());
    }
}

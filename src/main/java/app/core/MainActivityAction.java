/*
 * Maps an integer action code to a single call on the main activity or its view model, so one
 * Function0 class serves several dialog buttons. The view model is fetched on every invoke, not
 * when the object is constructed.
 */
package app.core;

import app.tela.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * As ações da tela principal: 0 sim e 1 não da pergunta, 2 fecha o aviso, 3 TV, 4 celular e 5 fecha
 * a pergunta "TV ou celular?".
 */
public final class MainActivityAction implements Function0 {
    public final MainActivity activity;
    public final int action;

    public MainActivityAction(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Object invoke() {
        MainViewModel viewModel = activity.getMainViewModel();
        // Codes 0 to 4 each have their own case. Any other value, not only 5, hides the actions
        // dialog by setting actionsDialogVisible to false.
        switch (action) {
            case 0:
                viewModel.confirmDelete();
                break;
            case 1:
                viewModel.cancelDelete();
                break;
            case 2:
                viewModel.dismissInfo();
                break;
            case 3:
                activity.chooseDevice(true);
                break;
            case 4:
                activity.chooseDevice(false);
                break;
            default:
                activity.actionsDialogVisible.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}

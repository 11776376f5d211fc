/*
 * Drives the form for a new solicitation through its chain of dependent spinners: type, then tag,
 * then catalog service, then situation, then the problem text. After each choice, submitting with
 * the next field still empty must be refused with that field's own toast. Only the complete form
 * is sent, after which the activity finishes and the new description shows up in the open tab of
 * the solicitations section. Each choice starts a server request whose answer fills the next
 * spinner, which is why every step waits on a spinner count.
 */
package br.com.telrador.portal.ViewControllers;

import static br.com.telrador.portal.Portal.texts;
import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddSolicitationActivityTest
{
    /**
     * Submits with a null view and checks that the latest toast is the given refusal. Only the
     * message is asserted, so the activity's own submit code decides which missing field it
     * reports first.
     */
    private static void refused(AddSolicitationActivity a, String message)
    {
        a.onSubmitListener(null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choicesLoadInTurnAndEachIsRequired() throws Exception
    {
        Portal.login();
        AddSolicitationActivity a = Portal.start(AddSolicitationActivity.class, null);
        Spinner type = a.findViewById(R.id.addSolicitationType);
        Spinner tag = a.findViewById(R.id.addSolicitationTag);
        Spinner catalog = a.findViewById(R.id.addSolicitationCatalog);
        Spinner level = a.findViewById(R.id.addSolicitationSituation);
        // Waiting on the count makes sure the types have arrived before the first refusal is
        // checked.
        waitUntil(() -> type.getCount() == 3);
        refused(a, "Selecione o tipo da solicitação");

        // The only active tag of the client is chosen by itself, and its catalog loads.
        type.setSelection(1);
        // A spinner may report one selection twice, so every answer is waited for before the next
        // choice.
        waitUntil(() -> tag.getSelectedItemId() == 1 && catalog.getCount() == 4
                        && a.serviceManager.getClient().dispatcher().runningCallsCount() == 0);
        // Draining the main looper runs any selection callbacks still queued, so a late duplicate
        // cannot undo the deselection that follows.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 clears the tag, which leaves the catalog with a single entry.
        tag.setSelection(0);
        waitUntil(() -> catalog.getCount() == 1);
        refused(a, "Selecione a etiqueta");

        tag.setSelection(1);
        waitUntil(() -> catalog.getCount() == 4);
        refused(a, "Selecione o serviço");

        catalog.setSelection(1);
        waitUntil(() -> level.getCount() == 3);
        refused(a, "Selecione a situação");

        level.setSelection(2);
        refused(a, "Campo obrigatório");

        // nanoTime makes the description unique per run, so the later search of the list cannot
        // match a solicitation left by an earlier run.
        String description = "Sem sinal " + System.nanoTime();
        ((EditText) a.findViewById(R.id.addSolicitationProblem)).setText(description);
        a.onSubmitListener(null);
        waitUntil(a::isFinishing);
        assertEquals("Solicitação adicionada com sucesso.", ShadowToast.getTextOfLatestToast());

        AppCompatActivity section = SolicitationsFragmentTest.openSection();
        RecyclerView open = SolicitationsFragmentTest.rows(SolicitationsFragmentTest.tab(section, true));
        waitUntil(() -> open.getAdapter().getItemCount() > 1);
        // The list is scrolled to its last row before its shown texts are searched for the new
        // description.
        open.scrollToPosition(open.getAdapter().getItemCount() - 1);
        waitUntil(() -> texts(open).contains(description));
    }
}

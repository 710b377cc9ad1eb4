package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bindings of each family inflate their own layout through inflate() and find every view with its type;
 * the id holders point at the same resources the layouts carry.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindingsOfEachFamilyInflate() {
        FrameLayout parent = new FrameLayout(context);
        app.ui.binding2.PersonalisedHomeBinding.inflate(inflater);
        app.ui.binding2.WelcomeDialogBinding.inflate(inflater);
        app.ui.binding2.WhatsWebBinding.inflate(inflater, parent, false);
        app.ui.binding.ScrollFormBinding.inflate(inflater, parent, false);
        app.binding.EditProfileBinding.inflate(inflater);
        app.binding.ItemDetailBinding.inflate(inflater);
        databinding.ActivityPermissionBinding.inflate(inflater);
        ui.binding.CardItemBinding row = ui.binding.CardItemBinding.inflate(inflater, parent, true);
        assertSame(parent, row.getRoot().getParent());
    }

    @Test
    public void holdersNameTheViewsTheLayoutsCarry() {
        app.binding.FormBinding form = app.binding.FormBinding.inflate(inflater);
        form.choiceGroup.check(app.feedback.IdRes.businessRadio);
        assertEquals(app.feedback.IdRes.businessRadio, form.choiceGroup.getCheckedRadioButtonId());

        app.ui.binding.TabPagerBinding pager = app.ui.binding.TabPagerBinding.inflate(inflater);
        assertSame(pager.pager, pager.getRoot().findViewById(app.ui.ViewIds.viewPager));

        app.binding.LoginWithEmailPasswordBinding login = app.binding.LoginWithEmailPasswordBinding.inflate(inflater);
        assertSame(login.emailEdit, login.getRoot().findViewById(app.feedback.ViewIds.emailEditText));

        assertEquals(0x7f07023c, app.ui.DimenIds.pageSpacing);
        assertEquals("pageSpacing", context.getResources().getResourceEntryName(app.ui.DimenIds.pageSpacing));
    }
}

package com.torletor.basetools.language

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torletor.basetools.R
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.utils.Prefs

typealias LanguageDialog = LanguageDialogFragment

/**
 * Language picker: lists the languages the app ships strings for and stores the choice
 * (SAVE_LANGUAGE_NAME, SELECTED_LANGUAGE_KEY).
 */
class LanguageDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = resources.getStringArray(R.array.language_names)
        val codes = resources.getStringArray(R.array.language_codes)
        val saved = Prefs.getString(requireContext(), SettingKey.SAVE_LANGUAGE_NAME.name, names[0])
        val languages = names.map { LanguageModel(it, it == saved) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_language)
            .setSingleChoiceItems(names, languages.indexOfFirst { it.isSelected }) { dialog, which ->
                Prefs.putString(requireContext(), SettingKey.SAVE_LANGUAGE_NAME.name, names[which])
                Prefs.putString(requireContext(), SettingKey.SELECTED_LANGUAGE_KEY.name, codes[which])
                dialog.dismiss()
            }
            .create()
    }
}

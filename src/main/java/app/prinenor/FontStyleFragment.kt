package app.prinenor

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.DocumentSnapshot
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

import app.auth.AuthRepository
import app.campaign.RatingManager
import app.feedback.AppContext
import app.feedback.BaseFragment
import app.share.ShareChooserDialog
import app.ui.binding2.FontSelectionBinding

import java.util.Random

class FontStyleFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {

    lateinit var binding: FontSelectionBinding
    private var repeatCount = 10
    private val circledChars =
        "①②③④⑤⑥⑦⑧⑨ⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩ"
    private val alphanumericChars = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    private val flagChars = "\uD83C\uDDE6\u200C\uD83C\uDDE7\u200C\uD83C\uDDE8\u200C\uD83C\uDDE9\u200C\uD83C\uDDEA\u200C\uD83C\uDDEB\u200C\uD83C\uDDEC\u200C\uD83C\uDDED\u200C\uD83C\uDDEE\u200C\uD83C\uDDEF\u200C\uD83C\uDDF0\u200C\uD83C\uDDF1\u200C\uD83C\uDDF2\u200C\uD83C\uDDF3\u200C\uD83C\uDDF4\u200C\uD83C\uDDF5\u200C\uD83C\uDDF6\u200C\uD83C\uDDF7\u200C\uD83C\uDDF8\u200C\uD83C\uDDF9\u200C\uD83C\uDDFA\u200C\uD83C\uDDFB\u200C\uD83C\uDDFC\u200C\uD83C\uDDFD\u200C\uD83C\uDDFE\u200C\uD83C\uDDFF\u200C\uD83C\uDDE6\u200C\uD83C\uDDE7\u200C\uD83C\uDDE8\u200C\uD83C\uDDE9\u200C\uD83C\uDDEA\u200C\uD83C\uDDEB\u200C\uD83C\uDDEC\u200C\uD83C\uDDED\u200C\uD83C\uDDEE\u200C\uD83C\uDDEF\u200C\uD83C\uDDF0\u200C\uD83C\uDDF1\u200C\uD83C\uDDF2\u200C\uD83C\uDDF3\u200C\uD83C\uDDF4\u200C\uD83C\uDDF5\u200C\uD83C\uDDF6\u200C\uD83C\uDDF7\u200C\uD83C\uDDF8\u200C\uD83C\uDDF9\u200C\uD83C\uDDFA\u200C\uD83C\uDDFB\u200C\uD83C\uDDFC\u200C\uD83C\uDDFD\u200C\uD83C\uDDFE\u200C\uD83C\uDDFF\u200C1\u20E32\u20E33\u20E34\u20E35\u20E36\u20E37\u20E38\u20E39\u20E30\u20E3"
    private val flipChars = "ƖᄅƐㄣϛ9ㄥ86∀qƆpƎℲפHIſʞ˥WNOԀQɹS┴∩ΛMX⅄Zɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz"
    private val nbspPadding = "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0"
    private var circledMap = HashMap<Char, Char>()
    private var flipMap = HashMap<Char, Char>()

    /**
     * Stores the count for later text edits, then re-renders right away. The result is shown even
     * if the repeater radio button is not checked.
     */
    private fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
        binding.specialCharacterTextView.setText(repeatString(
            repeatCount,
            binding.editText.text.toString()
        ))
    }

    /**
     * Characters without a flipMap entry pass through unchanged, including '0', spaces and
     * punctuation. Before onViewCreated fills the map, the output equals the input.
     */
    private fun applyFlipMap() {
        val text = binding.editText.text.toString()
        var flipped = ""
        var i = 0
        while (i < text.length) {
            flipped += if (flipMap.containsKey(text.get(i))) flipMap.get(text.get(i)) else text.get(i)
            i++
        }
        binding.specialCharacterTextView.setText(flipped)
    }

    /**
     * Same lookup as applyFlipMap, but against circledMap. Unmapped characters, such as '0' or
     * accented letters, are copied as they are.
     */
    private fun applyCircledMap() {
        val text = binding.editText.text.toString()
        var circled = ""
        var i = 0
        while (i < text.length) {
            circled += if (circledMap.containsKey(text.get(i))) circledMap.get(text.get(i)) else text.get(i)
            i++
        }
        binding.specialCharacterTextView.setText(circled)
    }

    companion object {
        fun newInstance(): FontStyleFragment {
            val args = Bundle()
            val fragment = FontStyleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachActivity(activity as Activity)
        if (arguments != null) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FontSelectionBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the image only when the "qureka" field is exactly true and the user is not
        // premium. When the field is false or missing, the layout's visibility is left as
        // inflated.
        AuthRepository().getDocument("config", "rating").get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document: DocumentSnapshot = task.result as DocumentSnapshot
                    val isQureka: Boolean? = document.get("qureka", Boolean::class.java)
                    Log.d("FontSelectionActivity", "onComplete " + isQureka)
                    if (isQureka != null && isQureka == true) {
                        if (!AppContext.isPremium()) {
                            binding.qurekaImgLayout.visibility = View.VISIBLE
                            val imageUrl =
                                "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/q" + Random().nextInt(
                                    5
                                ) + ".jpg"
                            val imageView = binding.qurekaImg
                            // Glide rejects a destroyed activity, so load only while the fragment
                            // is visible and the host is alive.
                            if (isVisible && !hostActivity.isDestroyed && !hostActivity.isFinishing()) {
                                Glide.with(hostActivity).load(imageUrl).into(imageView)
                            }
                        } else {
                            binding.qurekaImgLayout.visibility = View.GONE
                        }
                    }
                }
            }

        val openChatImg = binding.emptyImg
        if (isAdded && !hostActivity.isDestroyed && !hostActivity.isFinishing()) {
            Glide.with(this)
                .load("https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/empty_msg.jpeg")
                .into(openChatImg)
        }

        binding.qurekaImgLayout.setOnClickListener {
            AppContext.openRateUs(hostActivity)
        }

        // nbspPadding is six U+00A0 characters, so the shared message looks blank but is not
        // empty.
        binding.sendEmptyBtn.setOnClickListener {
            ShareChooserDialog.showShareChooser(
                hostActivity,
                ArrayList<Uri>(), nbspPadding, null
            )
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            // Re-renders live in whichever mode is checked. With no mode checked, the output view
            // keeps its previous text.
            override fun afterTextChanged(s: Editable) {
                if (binding.stylishMessageRb?.isChecked == true) {
                    applyCircledMap()
                }else if(binding.flipItRb?.isChecked == true) {
                    applyFlipMap()
                }else if(binding.textRepeaterRb?.isChecked == true) {
                    binding.specialCharacterTextView.setText(
                        repeatString(
                            repeatCount,
                            binding.editText.text.toString()
                        )
                    )
                }
            }
        })

        binding.styleTextRg.setOnCheckedChangeListener(this)
        view.findViewById<View>(R.id.back_image_view)!!.visibility = View.GONE
        view.findViewById<View>(R.id.flip_button)!!.setOnClickListener(
            View.OnClickListener { applyFlipMap() }
        )
        // The clip label and the content are both the rendered text.
        view.findViewById<View>(R.id.copy_button)!!.setOnClickListener(View.OnClickListener {
            hideKeyboard()
            val clipboard =
                hostActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    binding.specialCharacterTextView.text.toString(),
                    binding.specialCharacterTextView.text.toString()
                )
            )
            Toast.makeText(
                hostActivity,
                "Copied!",
                Toast.LENGTH_SHORT
            ).show()
        })

        view.findViewById<View>(R.id.send_text_tv)!!.setOnClickListener(View.OnClickListener {
            hideKeyboard()
            ShareChooserDialog.showShareChooser(
                hostActivity,
                ArrayList<Uri>(),
                binding.specialCharacterTextView.text.toString(), null
            )
        })

        view.findViewById<View>(R.id.empty_message_button)!!.setOnClickListener(View.OnClickListener {
            hideKeyboard()
            ShareChooserDialog.showShareChooser(hostActivity, ArrayList<Uri>(), nbspPadding, null)
            // Records the "funnyText" flag after the chooser is opened. The flag is saved whether
            // or not anything is actually sent.
            val ratingManager = RatingManager()
            ratingManager.saveKeyValue(context as Activity, "funnyText", "true")
        })

        view.findViewById<View>(R.id.text_repeater_button)!!.setOnClickListener(View.OnClickListener {
            showRepeatDialog(hostActivity)
        })
        binding.specialCharacterTextView.setMovementMethod(ScrollingMovementMethod())
        // Map each alphanumeric character to its flipped and circled counterpart
        for (i in 0 until alphanumericChars.length) {
            flipMap[alphanumericChars[i]] = flipChars[i]
            circledMap[alphanumericChars[i]] = circledChars[i]
        }

        view.findViewById<View>(R.id.special_character_button)!!.setOnClickListener { applyCircledMap() }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.stylishMessageRb -> {
                applyCircledMap()
            }
            R.id.textRepeaterRb -> {
                // Choosing the repeater does not render at once. Output appears only after the
                // dialog's positive button calls setRepeatCount.
                showRepeatDialog(hostActivity)
            }
            R.id.flipItRb -> {
                applyFlipMap()
            }
            else -> {}
        }
    }

    /**
     * One copy plus a newline is written per count, e.g. 3 and "hi" give "hi\nhi\nhi\n". A count
     * of 0 or less gives "".
     */
    fun repeatString(repeatCount: Int, message: String): String {
        Log.d("FontSelectionActivity", "repeatStringCount: $repeatCount")
        val finalMessage = StringBuilder()
        for (i in 1..repeatCount) {
            finalMessage.append(message + "\n")
        }
        return finalMessage.toString()
    }

    fun showRepeatDialog(hostActivity: Activity) {
        val alertDialog = AlertDialog.Builder(hostActivity)
        val inflater = LayoutInflater.from(hostActivity)
        val dialogView = inflater.inflate(R.layout.dialog_repeat_text, null)
        alertDialog.setView(dialogView)
        val editText = dialogView.findViewById<TextInputEditText>(R.id.repeat_count_edit_text)
        alertDialog.setTitle(getString(R.string.repeat_message))
        alertDialog.setPositiveButton(R.string.repeat) { dialog, which ->
            editText!!.text.toString().toIntOrNull()?.let { setRepeatCount(it) }
        }
        alertDialog.setNegativeButton(android.R.string.cancel, null)

        val alert = alertDialog.create()
        alert.show()
    }
}

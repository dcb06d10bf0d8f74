/*
 * Shows a scrollable glossary of land-record terms. onCreate pairs each entry of landTerms with
 * the description at the same index in landTermDescriptions and wraps each pair in a LandTermItem.
 * It inserts an ad slot before every tenth term and hands the shared items list to LandTermAdapter
 * through setupList. Back navigation, from the system button or the toolbar's home arrow, goes
 * through Admob_Full_AD_New.showBackAd and finishes the activity only from that ad's completion
 * callback. A Facebook NativeAdsManager is started at the end of onCreate, and onPause/onResume
 * flip an "ad_check_resume" value in AppConfig.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

import unnamed.AdItem;
import unnamed.AdScrollListener;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.LandTermAdapter;
import unnamed.LandTermItem;

/**
 * Implements NativeAdsManager.Listener so that the manager built in onCreate can report load
 * results and errors back through onAdsLoaded and onAdError.
 */
public class Dictionary_Activity extends BaseActivity implements NativeAdsManager.Listener {
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    /**
     * Holds mixed element types, which is why it is typed as Object: one AdItem at index 0, null
     * placeholders at later ad positions, and LandTermItem entries. The adapter receives this same
     * list instance, not a copy.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public ProgressBar progressBar;
    public LandTermAdapter adapter;
    public NativeAdsManager nativeAdsManager;

    /**
     * Parallel to landTermDescriptions: the term at index i is shown with the description at index
     * i, and array order is display order. Both arrays hold 76 entries, so inserting or removing a
     * term means editing both arrays at the same position.
     */
    public static String[] landTerms = {
            "जमीन के प्रकार ",
            "जमीन अदिपत्य के प्रकार",
            "आबादी देह",
            "एकर",
            "अलिनेशन",
            "एनी आर ओ आर",
            "बादस्तूर",
            "बंजर",
            "बंजर जादीद",
            "बंजर कादिम",
            "बारनी",
            "भूमिदार",
            "भूलेख",
            "बीघा",
            "बिस्वा",
            "बिस्वांसी",
            "चारी",
            "चौकीदार",
            "चखोटा",
            "डिट्टम जमाबंदी",
            "ढोली",
            "गैर मुमकिन",
            "गिर्द्वार",
            "गिर्द्वारी",
            "गोशा",
            "हरा भूकटिबंध",
            "गुंठा",
            "हेक्टेयर",
            "हिब्बा (उपहार)",
            "हुजुर जमाबंदी",
            "जवार",
            "कलार",
            "कनाल",
            "कानूनगो",
            "करम",
            "खराबा",
            "खरीफ",
            "खसरा",
            "खसरा गिर्द्वारी",
            "खाता",
            "खतौनी",
            "खेवाट",
            "खेवाट / खतौनी",
            "खुद कशत",
            "किलाबंदी",
            "लम्बरदार",
            "लथा गिर्द्वारी",
            "मार्ला",
            "मस्री",
            "मौ\u095bा",
            "मिन",
            "मिसाल हकियत",
            "मुसावी",
            "म्यूटेशन",
            "नायब-तहसीलदार",
            "परत पटवार",
            "परत सरकार",
            "पट्टानामा",
            "पटवारी",
            "प्ल\u0945ाट",
            "रबी",
            "साबिक",
            "सब डिव्हिजन",
            "सब-डिव्हिजनल मॅजीस्ट्रेट",
            "तबादला ",
            "तक्कावी",
            "तकसीम",
            "तहसीलदार",
            "वारिस",
            "वासिल बाकी नवीस",
            "वट्टर",
            "यार्ड",
            "जमीनदार",
            "क्षेत्र",
            "क्षेत्रीय नक्शा",
            "क्षेत्रीय अध्यादेश"
    };
    /**
     * If this array were shorter than landTerms, the loop in onCreate would throw
     * ArrayIndexOutOfBoundsException. Extra entries would simply never be shown. The entry built
     * with the + operator is one element, so it counts as a single description.
     */
    public static String[] landTermDescriptions = {
            "आबादी\n\nबसा हुआ \n\nबंजर\n\nजिसपर फसल के चार मौसम में खेती न की गई हो. \n\nबरानी\n\nबरसात से सिंचित,\n\nचाही\n\nकुँए अथवा ट्यूब वेल द्वारा सिंचित \n\nचाही नहरी : अंशत \n\nकुए के पानी से और अंशत\n\nगैर मुमकिन\n\nखेती के लिए अनुपयुक्त \n\nनहरी\n\nनाहर के पानी से सिंचित \n",
            "आद्रेहन\n\nकब्जे बगैर गिरवी \n\nगैर दाखिलदार\n\nगैरकानूनी स्थायी आधिपत्य स्थापित करनेवाला (पक्की मुजहिरे)\n\nगैर मरुसी\n\nगैरकानूनी आधिपत्य स्थापित करनेवाला (कच्चे मुजहिरे)\n\nखुद कस्त\n\nस्वामी द्वारा खुद खेती की जानेवाली जमीन \n\nरेहान\n\nकब्जे के साथ गिरवी\n",
            "आबादी देह का मतलब होता है ऐसी कृषि योग्य जमीन, जिसपर गाँव के लोगो ने बस्ती का निर्माण किया हो. (निवास का निर्माण किया हो)",
            "भूमि का इलाका नापने की एक इकाई.",
            " आवंटन .....केरल (राज्य) के जमीन आवंटन नियम 1964 के अनुसार इसमें बिक्री, उपहार (जिसमे वसीयत द्वारा दान भी शामिल हैं), गिरवी रखना, या किराये पर देना भी शामिल हैं.",
            "जमीन संबंधी अधिकार का कोई भी अभिलेख, वह चाहे किसी भी जगह का हो. एनी आर ओ आर:  गुजरात राज्य में इसका मतलब होता है, कम्प्युटर पर दर्ज जमीन संबंधी अधिकार का अभिलेख.",
            "बिना किसी बदलाव के, बिना किसी परिवर्तन के.",
            "अनउपजाऊ जमीन.",
            "ऐसी उपजाऊ जमीन जिसपर अतीत में फसल उगाई गई थी लेकिन लगातार पिछले चार मौसम में खाली प\u095cी हैं / रहने दी गई हैं.",
            "ऐसी उपजाऊ जमीन जिसपर अतीत में फसल उगाई गई थी लेकिन अब लगातार पिछले चार मौसम के बाद भी खाली प\u095cी हैं / रहने दी गई हैं.",
            "बारिश पर निर्भर.",
            "ऐसा व्यक्ति, जिसके पास किसी जमीन पर खेती करने के अधिकार हैं. ",
            "भारत में जमीन-जायदाद संबंधी दस्तावेजों के लिए हिंदी शब्द.",
            "भूमि का इलाका नापने का एक पैमाना (यह विभिन्न प्रदेशों में अलग अलग होता हैं)",
            "एक बीघे का बीसवा हिस्सा (1/20)",
            "एक बिस्वे का बीसवा हिस्सा (1/20)",
            "एक प्रकार का मोटा अनाज जिसे पशुओं के खाद्य के तौर पर उगाया जाता हैं.",
            "गाँव का पहरेदार.",
            "किराये के रूप में दिए जानेवाले अनाज का ढेर अथवा बारिश या जा\u095cे के दिनों में उगाई जानेवाली फसल की किराये के तौर पर दी जानेवाली निश्चित मात्रा.",
            "डिट्टम जमाबंदी को गाँव के तहसीलदार द्वारा गाँव के मुनीम(अकाउंटेंट) द्वारा 1 जुलाई को वार्षिक लेखाजोखा पूर्ण करने के तुरंत बाद संचालित किया जाता हैं.",
            "मृत्यु के समय ब्राह्मण को दिया गया उपहार अथवा भूमि का छोटा सा हिस्सा.",
            "बंजर / अनउपजाऊ जमीन.",
            "माल\u00a0या\u00a0राजस्व\u00a0महकमे का वह\u00a0क्षेत्रीय\u00a0अधिकारी\u00a0जो पटवारियों या लेखपालों के\u00a0कागज\u093cात एवं\u00a0काम-काज की\u00a0" +
                    "जाँच\u00a0करता है, इसे हिंदी में कानूनगो भी कहते हैं.",
            "फसल का मुआयना.",
            "कोना.",
            "हरियाली (हरी वनस्पतियाँ) बढाने के लिए सुरखित भूभाग.",
            "जमीन का क्षेत्र नापने का एक पैमाना; 1 गुंठा = 121 वर्ग यार्ड्स = 101.17 वर्ग मीटर.",
            "जमीन का क्षेत्र नापने का पैमाना; 1 हेक्टेयर =2.47 एकर.",
            "जब किसी जमीन का एक हिस्सा किसी व्यक्ति को उपहार में दिया जाता हैं, उस तबदीली को हिब्बा या उपहार कहते हैं. जिस व्यक्ति को भूमि का हिस्सा उपहार में दिया गया हैं, उसका विवरण दर्ज किया जाता हैं.",
            "हुजुर जमाबंदी को उप-आयुक्त (डिप्टी-कमिशनर) या सहायक आयुक्त (असिस्टंट कमिशनर) अथवा उनके द्वारा नियुक्त किसी अधिकारी द्वारा अक्तूबर से दिसंबर माह के बीच संचालित किया जाता हैं, जिसमें विगत वर्ष (पिछले साल) का गाँव का हिसाब सत्यापित कर वर्तमान वर्ष के लिए राजस्व और अन्य वसूली निर्धारित की जाती हैं. यह एक प्रकार से पिछले साल के बही खाते का लेखा परीक्षण (ऑडिट) एवं आंशिक रूप से वर्तमान वर्ष के राजस्व का निरिक्षण कर उन्हें अद्यावत करने जैसा होता हैं.",
            "एक प्रकार का मोटा अनाज जिसे अंग्रेजी में सोरघुम या ग्रेट मिलेट भी कहते हैं.",
            "बंजर / अनउपजाऊ जमीन (खट्टी चिकनी मिट्टी?)",
            "जमीन नापने का एक पैमाना.",
            "पटवारियों का पर्यवेक्षक (सुपरवाइजर)",
            "लम्बाई नापने का एक पैमाना.",
            "\u095eासल का एक हिस्सा जो उगा नहीं.",
            "शरद ऋतू की फसल.",
            "खसरा भारत मी प्रयोग किया जानेवाला खेतीसंबंधी एक कानुनी दस्तावेज हैं, जिसमे खेती की जमीन एवं फसल संबंधी विस्त्तृत विवरण मौजूद होता हैं. परंपरागत खसरे में सारी खेती योग्य जमीन, उसका क्षेत्रफल, नाप (लम्बाई इत्यादि), जमीन का मलिक कौन हैं, उसने फसल उगाने के लिए किसे नियुक्त किया हैं, पैदा की जानेवाली फसल, मिट्टी का प्रकार, जमीन पर कौनसे पे\u095c हैं आदि जानकारी होती हैं.",
            "फसल का मुआयना बहीखाता.",
            "काश्तकार द्वारा नियंत्रित ",
            "एक गाँव में स्थित किसी व्यक्ति विशेष अथवा परिवार के स्वामित्व में आनेवाले सारे खेतों के खसरे का संक्षिप्त रूप. या इसे दूसरे शब्दों में कह सकते हैं कि खतौनी में किसी व्यक्ति विशेष अथवा परिवार के स्वामित्व वाले सारे खेतों के खसरे सूचीबद्ध होते हैं.",
            "मलिक के स्वामित्व वाली संपत्ति की सूची.",
            "खेवाट और खतौनी का सम्मिश्रण.",
            "भू-स्वामी द्वारा खुद खेती की जानेवाली जमीन.",
            "आयताकार पैमाइश ",
            "गाँव का मुखिया.",
            "पटवारी के न\u0958्शे की कपडे पर उतारी गई न\u0958ल.",
            "क्षेत्रफल का मापन ",
            "एक छोटी दलहन.", "गाँव.",
            "अंश /भाग / हिस्सा",
            "अधिकार अभिलेख ",
            "नक्शा बनने में प्रयुक्त काग\u095b.",
            "मालिकाना ह\u0958 का हस्तांतरण या बदलाव.",
            "तहसीलदार का सहायक या असिस्टंट.",
            "नए अभिलेख निपटारे की पटवारी की प्रतिलिपि  ",
            "नए अभिलेख निपटारे की सरकारी प्रतिलिपि  ",
            "जब कोई जमीन का हिस्सा किसी व्यक्तिको लम्बे समय के लिए किराये पर दिया जाता हैं, उस मालिकाना ह\u0958 में बदलाव को पट्टानामा कहते हैं.",
            "गाँव का मुनीम अथवा पंजीयक (एक सरकारी मुलाजिम जिसपर भूमि के स्वामित्व का लेखाजोखा रखने की जिम्मेदारी होती हैं).",
            "जमीन का छोटा सा टुक\u095cा जिसपर हरे भरे पे\u095c पौधे उगे हुए हो.",
            "वसंत ऋतू की फसल.",
            "भूतपूर्व ",
            "जिले का उप विभाग.",
            "तहसीलदार का प्रभारी.",
            "तबादला अथवा मालिकाना ह\u0958 में अदलाबदली वह मालिकाना ह\u0958 में बदलाव हैं जिसमे दो स्वामी आपस में अपनी जमीन की अदलाबदली करने को राजी होते हैं. यह (रोझनामचा वकैती द्वारा) केवल मुह-जुबानी (मौखिक) अथवा पंजीकरण द्वारा हो सकता हैं. इसका अंकित विवरण पिछले प्रकरण समान ही यानि रोझनामचा वकैती द्वारा अथवा पंजीकरण द्वारा होता हैं.",
            "सरकार द्वारा किसी जमीन के स्वामी को खेती के लिए दिया गया कर्ज.",
            "अगर किसी संयुक्त स्वमित्ववाली जमीन का बटवारा होता हैं, तो उस मालिकाना ह\u0958 में बदलाव को तकसीम अथवा बटवारे द्वारा मालिकाना ह\u0958 कहते हैं. यह उसके मालिको में जुबानी सहमति द्वारा अथवा कोर्ट के निर्देश पर हो सकता हैं.",
            "तहसील का प्रभारी.",
            "उत्तराधिकारी ",
            "तहसील के राजस्व का लेखापाल (मुनीम)",
            "तिरछी लकीर ",
            "नापने की एक इकाई. 1 यार्ड = 0.9144 मीटर",
            "भूमि का मलिक ",
            "शहर या नगर के वर्गीकृत खंड जिसमे से कुछ निश्चित उपयोग के लिए आरक्षित हो सकते हैं, जैसे हरियाली के लिए सुरक्षित भू क्षेत्र. ",
            "एक ऐसा नक्शा जिसमे विभिन्न क्षेत्र दर्शाए गए हो.",
            "किसी क्षेत्र विशेष को संचालित करने के नियम एवं अधिनियम "

    };


    /**
     * Must run after items is fully built. The adapter is created over the current list, and the
     * list is not rebuilt later.
     */
    public final void setupList() {
        // Hides the spinner that onCreate made visible. Both happen synchronously in onCreate, so
        // the spinner is only briefly shown.
        progressBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the activity as its context and the shared items list, including the ad
        // slots and null placeholders.
        adapter = new LandTermAdapter(this,items);
        recyclerView.setAdapter(adapter);
        // The adapter was just created with the full list, so this refresh comes after the list is
        // already complete.
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onBackPressed() {
        // Defers closing: the activity stays open until the ad helper calls onComplete. Without
        // that callback, back does nothing visible.
        Admob_Full_AD_New.getInstance().showBackAd(Dictionary_Activity.this, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                // Finishing from inside the callback is what actually closes the screen, for both
                // the system back button and the toolbar home arrow.
                finish();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain recyclerView_webFragment, progress_circular and tool_bar,
        // because those IDs are looked up below and their views are used without null checks.
        setContentView(R.layout.state_activity);


        SharedPreferences sharedPreferences = getSharedPreferences("GCM",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String refreshedToken = sharedPreferences.getString("api_key", "");
        SharedPreferences sharedPreferences1 = getSharedPreferences("BirthDay Cake Photo Frame",
                MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();

        recyclerView = findViewById(R.id.recyclerView_webFragment);
        progressBar = findViewById(R.id.progress_circular);
        // Declares that item changes do not resize the RecyclerView itself, which lets it skip
        // relayout of its own bounds.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnItemTouchListener(new AdScrollListener(this));

        // The spinner stays visible only until setupList runs a few lines later in the same call.
        progressBar.setVisibility(View.VISIBLE);

        // Example trace: at i = 0 the list gets an AdItem and then term 0. At i = 10 it gets null
        // and then term 10. With 76 terms, slots fall at i = 0, 10, …, 70, which gives 8 slots and
        // 84 list entries in total.
        for (int i = 0; i < landTerms.length; i++) {
            // Every tenth position gets an ad slot; only the first one carries an ad item.
            if (i % 10 == 0) {
                if (i == 0) {
                    AdItem adItem = new AdItem();
                    items.add(adItem);
                } else {
                    // Later slots get a null placeholder instead of an AdItem, so whatever reads
                    // the list sees null at those positions.
                    items.add(null);
                }
            }
            LandTermItem landTermItem = new LandTermItem();
            landTermItem.term = landTerms[i];
            landTermItem.description = landTermDescriptions[i];
            // Every term starts with an empty note rather than null.
            landTermItem.note = "";
            items.add(landTermItem);
        }

        // Called only after the loop finishes, so the adapter sees all 84 entries at once. Toolbar
        // setup follows and does not depend on the list.
        setupList();
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar installed on the previous line, so this call
        // relies on setSupportActionBar having run first.
        getSupportActionBar().setTitle("Land Dictionary");
        toolbar.setTitleTextColor(Color.WHITE);

        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The placement ID comes from AppConfig and falls back to an empty string when the
        // "facebook_native" key has no value.
        String placementId = AppConfig.getString("facebook_native", "");
        // Asks the manager for up to 6 native ads for that placement.
        nativeAdsManager = new NativeAdsManager(this, placementId, 6);
        nativeAdsManager.loadAds();
        // The listener is attached after loadAds has already been called, so results reach
        // onAdsLoaded or onAdError below.
        nativeAdsManager.setListener(this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            // Routes the up arrow through the same ad-then-finish path as the system back button.
            // Returning true marks the event as handled.
            onBackPressed();
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Writes "0" before the superclass pause runs. onResume writes "1", so the stored value
        // reflects whether this screen is in the foreground.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    /**
     * Called by the manager from onCreate when its ads finish loading. The list and adapter built
     * earlier are not changed here.
     */
    @Override
    public void onAdsLoaded() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Written after super.onResume(), the reverse of the order in onPause, so it sets the
        // value back to "1" each time the screen returns.
        AppConfig.putString("ad_check_resume", "1");



    }

    /**
     * Load failures from the native ads manager arrive here. The glossary list was already shown
     * in onCreate, so it stays visible whether or not ads load.
     */
    @Override
    public void onAdError(AdError adError) {
    }
}

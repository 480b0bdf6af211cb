package com.lorlador.lorlador;

public final class R {

  public static final class id {
    private id() {}

    public static int txtBasal = 0x7f0907d6;

    public static int txtBirthday = 0x7f0907d7;

    public static int txtBodyFat = 0x7f0907d8;

    public static int txtBookingFee = 0x7f0907d9;

    public static int txtBookingPreference = 0x7f0907da;

    public static int txtBookingProfile = 0x7f0907db;

    public static int txtBottomAction = 0x7f0907dc;

    public static int txtCalories = 0x7f0907dd;

    public static int txtCart = 0x7f0907de;

    public static int txtCharge = 0x7f0907df;

    public static int txtCode = 0x7f0907e0;

    public static int txtCompany = 0x7f0907e1;

    public static int txtCompanyName = 0x7f0907e2;

    public static int txtCondition = 0x7f0907e3;

    public static int txtConsultation = 0x7f0907e4;

    public static int txtContent = 0x7f0907e5;

    public static int txtCorporateName = 0x7f0907e6;

    public static int txtDate = 0x7f0907e7;

    public static int txtDateAdded = 0x7f0907e8;

    public static int txtDateIssued = 0x7f0907e9;

    public static int txtDay = 0x7f0907ea;

    public static int txtDescription = 0x7f0907eb;

    public static int txtDetail = 0x7f0907ec;

    public static int txtDetails = 0x7f0907ed;

    public static int txtDiastolic = 0x7f0907ee;

    public static int txtDiscountPromo = 0x7f0907ef;

    public static int txtDoctor = 0x7f0907f0;

    public static int txtDoctorName = 0x7f0907f1;

    public static int txtDoctorPosition = 0x7f0907f2;

    public static int txtDoctorPosition2 = 0x7f0907f3;

    public static int txtDuration = 0x7f0907f4;

    public static int txtEarlierNotification = 0x7f0907f5;

    public static int txtEmail = 0x7f0907f6;

    public static int txtEmails = 0x7f0907f7;

    public static int txtEmpty = 0x7f0907f8;

    public static int txtEmptyServices = 0x7f0907f9;

    public static int txtEndTime = 0x7f0907fa;

    public static int txtExpirationDate = 0x7f0907fb;

    public static int txtFavoritedBy = 0x7f0907fc;

    public static int txtFeedback = 0x7f0907fd;

    public static int txtFileName = 0x7f0907fe;

    public static int txtFilename = 0x7f0907ff;

    public static int txtFingerprintLabel = 0x7f090800;

    public static int txtFirstName = 0x7f090801;

    public static int txtFloor = 0x7f090802;

    public static int txtFloors = 0x7f090803;

    public static int txtHeader = 0x7f090804;

    public static int txtHeaderName = 0x7f090805;

    public static int txtHeaderTitle = 0x7f090806;

    public static int txtHealth = 0x7f090807;

    public static int txtHeartLabel = 0x7f090808;

    public static int txtHeartLevel = 0x7f090809;

    public static int txtHeartRisk = 0x7f09080a;

    public static int txtHeight = 0x7f09080b;

    public static int txtIDNumber = 0x7f09080c;

    public static int txtInterpretation = 0x7f09080d;

    public static int txtItem = 0x7f09080e;

    public static int txtLabTest = 0x7f09080f;

    public static int txtLabel = 0x7f090810;

    public static int txtLanguageLeft = 0x7f090811;

    public static int txtLanguageRight = 0x7f090812;

    public static int txtLastName = 0x7f090813;

    public static int txtLoaId = 0x7f090814;

    public static int txtLoaLabel = 0x7f090815;

    public static int txtLocation = 0x7f090816;

    public static int txtLocationName = 0x7f090817;

    public static int txtMedical = 0x7f090818;

    public static int txtMedications = 0x7f090819;

    public static int txtMiddleName = 0x7f09081a;

    public static int txtMiles = 0x7f09081b;

    public static int txtMonth = 0x7f09081c;

    public static int txtName = 0x7f09081d;

    public static int txtNewNotification = 0x7f09081e;

    public static int txtNotification = 0x7f09081f;

    public static int txtOD = 0x7f090820;

    public static int txtOS = 0x7f090821;

    public static int txtOU = 0x7f090822;

    public static int txtObfuscatedId = 0x7f090823;

    public static int txtOffice = 0x7f090824;

    public static int txtPageTitle = 0x7f090825;

    public static int txtPatientName = 0x7f090826;

    public static int txtPaymentMethod = 0x7f090827;

    public static int txtPending = 0x7f090828;

    public static int txtPinEntry = 0x7f090829;

    public static int txtPinLabel = 0x7f09082a;

    public static int txtPlan = 0x7f09082b;

    public static int txtPosition = 0x7f09082c;

    public static int txtPrescriptionStatus = 0x7f09082d;

    public static int txtPrice = 0x7f09082e;

    public static int txtPriceCharge = 0x7f09082f;

    public static int txtProfileName = 0x7f090830;

    public static int txtPromoCode = 0x7f090831;

    public static int txtProvider = 0x7f090832;

    public static int txtProviderName = 0x7f090833;

    public static int txtProviderType = 0x7f090834;

    public static int txtPulse = 0x7f090835;

    public static int txtQuestion = 0x7f090836;

    public static int txtRR = 0x7f090837;

    public static int txtRating = 0x7f090838;

    public static int txtRecommendation = 0x7f090839;

    public static int txtRejectionDetail = 0x7f09083a;

    public static int txtRejectionReason = 0x7f09083b;

    public static int txtRelationship = 0x7f09083c;

    public static int txtRequest = 0x7f09083d;

    public static int txtRequestRelationship = 0x7f09083e;

    public static int txtSchedule = 0x7f09083f;

    public static int txtScheduleDate = 0x7f090840;

    public static int txtSelect = 0x7f090841;

    public static int txtSelectTest = 0x7f090842;

    public static int txtService = 0x7f090843;

    public static int txtServiceNameHeader = 0x7f090844;

    public static int txtServiceTimeLimit = 0x7f090845;

    public static int txtServiceType = 0x7f090846;

    public static int txtServiceType2 = 0x7f090847;

    public static int txtServiceUnavailability = 0x7f090848;

    public static int txtSkeletal = 0x7f090849;

    public static int txtSleep = 0x7f09084a;

    public static int txtStartTime = 0x7f09084b;

    public static int txtStatus = 0x7f09084c;

    public static int txtStatusLeft = 0x7f09084d;

    public static int txtStatusRight = 0x7f09084e;

    public static int txtSubLabel = 0x7f09084f;

    public static int txtSubTitle = 0x7f090850;

    public static int txtSubtotal = 0x7f090851;

    public static int txtSubtype = 0x7f090852;

    public static int txtSystolic = 0x7f090853;

    public static int txtTapProfile = 0x7f090854;

    public static int txtTemp = 0x7f090855;

    public static int txtTestDate = 0x7f090856;

    public static int txtTestLabel = 0x7f090857;

    public static int txtTime = 0x7f090858;

    public static int txtTime2 = 0x7f090859;

    public static int txtTimer = 0x7f09085a;

    public static int txtTitle = 0x7f09085b;

    public static int txtTotal = 0x7f09085c;

    public static int txtTotalAmount = 0x7f09085d;

    public static int txtTotalJobs = 0x7f09085e;

    public static int txtType = 0x7f09085f;

    public static int txtUser = 0x7f090860;

    public static int txtVaccine = 0x7f090861;

    public static int txtValue = 0x7f090862;

    public static int txtVisceral = 0x7f090863;

    public static int txtWaistline = 0x7f090864;

    public static int txtWaitingDoctor = 0x7f090865;

    public static int txtWeight = 0x7f090866;

    public static int txtWellness = 0x7f090867;

    public static int typeIcon = 0x7f090868;

    public static int typeLabel = 0x7f090869;

    public static int unit_no = 0x7f09086d;

    public static int updateButton = 0x7f090871;

    public static int usePromoButton = 0x7f090874;

    public static int userView = 0x7f090875;

    public static int vaccinationLabel = 0x7f090876;

    public static int vaccinationListView = 0x7f090877;

    public static int vaccinationPager = 0x7f090878;

    public static int value = 0x7f090879;

    public static int valueLabel = 0x7f09087a;

    public static int verification_code = 0x7f09087b;

    public static int verify = 0x7f09087c;

    public static int videoBackground = 0x7f09087e;

    public static int videoCardView = 0x7f09087f;

    public static int videoFrameLayout = 0x7f090880;

    public static int viewBookingDetails = 0x7f090881;

    public static int viewLabPrescript = 0x7f090882;

    public static int viewMaxicareContainer = 0x7f090883;

    public static int viewMedicalPrescript = 0x7f090884;

    public static int viewPager = 0x7f090885;

    public static int viewholderAddContainer = 0x7f09088c;

    public static int viewholderViewContainer = 0x7f09088d;

    public static int viewholder_tutorial_referral_intro_graphic = 0x7f09088e;

    public static int waitlistOptions = 0x7f090891;

    public static int waitlistSubtitle = 0x7f090892;

    public static int waitlistTitle = 0x7f090893;

    public static int webView = 0x7f090894;

    public static int wvHealthPass = 0x7f09089f;

    public static int lorladorBtn = 0x7f0908a2;

    public static int lorladorLogoTv = 0x7f0908a3;

    public static int lorladorToolbarLogo = 0x7f0908a4;
  }


    public static final class layout {
        public static int screen_health_check=0x7f0c00dd;
        public static int screen_health_pass=0x7f0c00de;
        public static int screen_history=0x7f0c00df;
        public static int screen_history_details =0x7f0c00e0;
        public static int screen_legal =0x7f0c00e1;
        public static int screen_legal_app_permissions =0x7f0c00e2;
        public static int screen_linked_medical_profile=0x7f0c00e3;
        public static int screen_locating_group_therapists =0x7f0c00e4;
        public static int screen_locating_therapists =0x7f0c00e5;
        public static int screen_location_add_condo =0x7f0c00e6;
        public static int screen_location_add_home =0x7f0c00e7;
        public static int screen_location_add_hotel =0x7f0c00e8;
        public static int screen_location_add_office =0x7f0c00e9;
        public static int screen_location_add_search =0x7f0c00ea;
        public static int screen_location_add_type =0x7f0c00eb;
        public static int screen_location_add_verify =0x7f0c00ec;
        public static int screen_location_list =0x7f0c00ed;
        public static int screen_location_loading =0x7f0c00ee;
        public static int screen_location_request=0x7f0c00ef;
        public static int screen_location_search_city =0x7f0c00f0;
        public static int screen_location_select =0x7f0c00f1;
        public static int screen_manage_link =0x7f0c00f2;
        public static int screen_map_view=0x7f0c00f3;
        public static int screen_maxicare_linking=0x7f0c00f4;
        public static int screen_maxicare_terms=0x7f0c00f5;
        public static int screen_medical=0x7f0c00f6;
        public static int screen_medical_category_details =0x7f0c00f7;
        public static int screen_medical_chat=0x7f0c00f8;
        public static int screen_medical_lock=0x7f0c00f9;
        public static int screen_medical_profile_birthday =0x7f0c00fa;
        public static int screen_medical_profile_create =0x7f0c00fb;
        public static int screen_medical_profile_creation =0x7f0c00fc;
        public static int screen_medical_profile_gender =0x7f0c00fd;
        public static int screen_medical_profile_info =0x7f0c00fe;
        public static int screen_medical_profile_name =0x7f0c00ff;
        public static int screen_medical_profile_photo =0x7f0c0100;
        public static int screen_medical_profile_sync =0x7f0c0101;
        public static int screen_medical_profile_view =0x7f0c0102;
        public static int screen_medical_screening_multiple_selection =0x7f0c0103;
        public static int screen_medical_screening_rejection =0x7f0c0104;
        public static int screen_medical_screening_single_selection =0x7f0c0105;
        public static int screen_medical_screening_start =0x7f0c0106;
        public static int screen_medical_search_category =0x7f0c0107;
        public static int screen_medical_search_name =0x7f0c0108;
        public static int screen_medical_settings =0x7f0c0109;
        public static int screen_menu=0x7f0c010a;
        public static int screen_messages=0x7f0c010b;
        public static int popupwindow=0x7f0c00a9;

        public static int schedule_select_provider_initial_screen=0x7f0c00aa;
        public static int schedule_select_provider_item_view=0x7f0c00ab;
        public static int schedule_select_provider_screen=0x7f0c00ac;
        public static int schedule_select_provider_slot_screen=0x7f0c00ad;
        public static int scheduled_select_provider_date=0x7f0c00ae;
        public static int scheduled_select_provider_date_header=0x7f0c00af;
        public static int scheduled_select_provider_time=0x7f0c00b0;

        public static int screen_add_family=0x7f0c00b1;
        public static int screen_add_ons=0x7f0c00b2;
        public static int screen_add_ons_picker=0x7f0c00b3;
        public static int screen_add_ons_preview=0x7f0c00b4;
        public static int screen_assessment_location=0x7f0c00b5;
        public static int screen_assessment_question=0x7f0c00b6;
        public static int screen_assessment_result=0x7f0c00b7;
        public static int screen_assessment_start=0x7f0c00b8;
        public static int screen_assessment_terms=0x7f0c00b9;
        public static int screen_base_consultation=0x7f0c00ba;
        public static int screen_booking_extension=0x7f0c00bb;
        public static int screen_booking_extension_error =0x7f0c00bc;
        public static int screen_booking_extension_waiting_dialog =0x7f0c00bd;
        public static int screen_booking_profile_add_family =0x7f0c00be;
        public static int screen_booking_profile_details =0x7f0c00bf;
        public static int screen_booking_profiles=0x7f0c00c0;
        public static int screen_break_family=0x7f0c00c1;
        public static int screen_card_faq=0x7f0c00c2;
        public static int screen_confirm_change=0x7f0c00c3;
        public static int screen_confirm_screening_exit_dialog =0x7f0c00c4;
        public static int screen_consultation_attachments_gallery =0x7f0c00c5;
        public static int screen_consultation_doctor_profile =0x7f0c00c6;
        public static int screen_corporate_card_linking=0x7f0c00c7;
        public static int screen_corporate_event=0x7f0c00c8;
        public static int screen_corporate_ongoing_service=0x7f0c00c9;
        public static int screen_corporate_scan_card=0x7f0c00ca;
        public static int screen_country_picker=0x7f0c00cb;
        public static int screen_dialog=0x7f0c00cc;
        public static int screen_dialog_bottom=0x7f0c00cd;
        public static int screen_dialog_info=0x7f0c00ce;
        public static int screen_edit_payment=0x7f0c00cf;
        public static int screen_eligible_promo=0x7f0c00d0;
        public static int screen_enter_verification_code=0x7f0c00d1;
        public static int screen_favorite_receive=0x7f0c00d2;
        public static int screen_favorite_share=0x7f0c00d3;
        public static int screen_favorites=0x7f0c00d4;
        public static int screen_favorites_add=0x7f0c00d5;
        public static int screen_favorites_add_all=0x7f0c00d6;
        public static int screen_favorites_add_empty=0x7f0c00d7;
        public static int screen_favorites_rank=0x7f0c00d8;
        public static int screen_favorites_rank_empty=0x7f0c00d9;
        public static int screen_finish_consultation=0x7f0c00da;
        public static int screen_forced_fb_login=0x7f0c00db;
        public static int screen_gender_required=0x7f0c00dc;
        public static int tab_dashboard_typeface=0x7f0c017b;
        public static int tab_my_health_typeface=0x7f0c017c;
        public static int tab_my_health_typeface_selected =0x7f0c017d;
        public static int tab_session_type_typeface=0x7f0c017e;
        public static int view_activity_card=0x7f0c017f;

        public static int view_add_on_tab=0x7f0c0180;
        public static int view_ape_results=0x7f0c0181;
        public static int view_assessment_answer=0x7f0c0182;
        public static int view_bar_qr_code=0x7f0c0183;
        public static int view_blood_pressure_card=0x7f0c0184;
        public static int view_blue=0x7f0c0185;
        public static int view_body_composition_card=0x7f0c0186;
        public static int view_booking_extension_button =0x7f0c0187;
        public static int view_cart_profile=0x7f0c0188;
        public static int view_connect_google_fit_card=0x7f0c0189;
        public static int view_contact_token=0x7f0c018a;
        public static int view_corp_additional_data=0x7f0c018b;
        public static int view_corp_healtcare_process=0x7f0c018c;
        public static int view_corp_ongoing_services=0x7f0c018d;
        public static int view_corporate_menu_header=0x7f0c018e;
        public static int view_corporate_menu_pagers=0x7f0c018f;
        public static int view_custom_pop_up_message=0x7f0c0190;
        public static int view_dialog_button=0x7f0c0191;
        public static int view_dialog_button_notes=0x7f0c0192;
        public static int view_featured_content=0x7f0c0193;
        public static int view_featured_content_item=0x7f0c0194;
        public static int view_green=0x7f0c0195;
        public static int view_heart_fitness_card=0x7f0c0196;
        public static int view_history_detail_payment=0x7f0c0197;
        public static int view_holder_doctor_details=0x7f0c0198;
        public static int view_home_banner=0x7f0c0199;
        public static int view_line_separator_vertical=0x7f0c019a;
        public static int view_location_alert=0x7f0c019b;
        public static int view_location_not_supported_city=0x7f0c019c;
        public static int view_main_session_type=0x7f0c019d;
        public static int view_new_message_received=0x7f0c019e;
        public static int view_other_stats_card=0x7f0c019f;
        public static int view_overlay_instruction=0x7f0c01a0;
        public static int view_payment_error_options=0x7f0c01a1;
        public static int view_pop_up_message=0x7f0c01a2;
        public static int view_scheduled_booking_empty=0x7f0c01a3;
        public static int view_scheduled_booking_empty_state=0x7f0c01a4;
        public static int view_scheduled_date_header=0x7f0c01a5;
        public static int view_scheduled_search_info=0x7f0c01a6;
        public static int view_service_tag_with_icon=0x7f0c01a7;
        public static int view_set_goal=0x7f0c01a8;
        public static int view_support_btn=0x7f0c01a9;
        public static int view_toolbar_title=0x7f0c01aa;
        public static int view_toolbar_title_arrow=0x7f0c01ab;
        public static int view_toolbar_title_two=0x7f0c01ac;
        public static int view_lorlador_menu_header=0x7f0c01ad;
        public static int view_lorlador_menu_pagers=0x7f0c01ae;
        public static int viewholder_add_on_option=0x7f0c01af;
        public static int viewholder_add_on_type=0x7f0c01b0;
        public static int viewholder_appointment_item=0x7f0c01b1;
        public static int viewholder_appointment_select=0x7f0c01b2;
        public static int viewholder_booking_details=0x7f0c01b3;
        public static int viewholder_booking_details_add=0x7f0c01b4;
        public static int viewholder_booking_item=0x7f0c01b5;
        public static int viewholder_booking_options=0x7f0c01b6;
        public static int viewholder_booking_profile_list_item=0x7f0c01b7;
        public static int viewholder_booking_profile_subtype_list_item =0x7f0c01b8;
        public static int viewholder_card=0x7f0c01b9;
        public static int viewholder_card_title=0x7f0c01ba;
        public static int viewholder_category=0x7f0c01bb;
        public static int viewholder_city_search=0x7f0c01bc;
        public static int viewholder_consultation_prescription=0x7f0c01bd;
        public static int viewholder_contact=0x7f0c01be;
        public static int viewholder_contacted_provider=0x7f0c01bf;
        public static int viewholder_corporate_add_card=0x7f0c01c0;
        public static int viewholder_corporate_affiliations=0x7f0c01c1;
        public static int viewholder_corporate_view_card=0x7f0c01c2;
        public static int viewholder_country=0x7f0c01c3;
        public static int viewholder_covid_patient_detail=0x7f0c01c4;
        public static int viewholder_covid_product_detail=0x7f0c01c5;
        public static int viewholder_covid_quantitative_interpretation =0x7f0c01c6;
        public static int viewholder_covid_result_detail=0x7f0c01c7;
        public static int viewholder_covid_test_detail=0x7f0c01c8;
        public static int viewholder_dashboard_service=0x7f0c01c9;

        public static int viewholder_detail_list=0x7f0c01ca;
        public static int viewholder_enroute_estimate_bubble=0x7f0c01cb;
        public static int viewholder_estimate_bubble=0x7f0c01cc;
        public static int viewholder_favorite_profile_list_item=0x7f0c01cd;
        public static int viewholder_favorites_add_item=0x7f0c01ce;
        public static int viewholder_favorites_rank_item=0x7f0c01cf;
        public static int viewholder_favorites_service_item=0x7f0c01d0;
        public static int viewholder_featured_category=0x7f0c01d1;
        public static int viewholder_featured_service=0x7f0c01d2;
        public static int viewholder_fee_breakdown=0x7f0c01d3;
        public static int viewholder_feedback_tags=0x7f0c01d4;
        public static int viewholder_history=0x7f0c01d5;
        public static int viewholder_history_detail_add_on=0x7f0c01d6;
        public static int viewholder_history_detail_service=0x7f0c01d7;
        public static int viewholder_link_request_list_item=0x7f0c01d8;
        public static int viewholder_location=0x7f0c01d9;
        public static int viewholder_location_notes=0x7f0c01da;
        public static int viewholder_main_notif_booking_schedule=0x7f0c01db;
        public static int viewholder_map_view=0x7f0c01dc;

        public static int viewholder_maxicare_add_card=0x7f0c01dd;
        public static int viewholder_maxicare_claims=0x7f0c01de;
        public static int viewholder_maxicare_notification=0x7f0c01df;
        public static int viewholder_maxicare_view_card=0x7f0c01e0;
        public static int viewholder_medical=0x7f0c01e1;
        public static int viewholder_medical_attachment_item=0x7f0c01e2;
        public static int viewholder_medical_bg_slideshow=0x7f0c01e3;
        public static int viewholder_medical_bg_slideshow_text=0x7f0c01e4;
        public static int viewholder_medical_cart_list=0x7f0c01e5;
        public static int viewholder_medical_category_card=0x7f0c01e6;
        public static int viewholder_medical_order_list=0x7f0c01e7;
        public static int viewholder_medical_profile_cart=0x7f0c01e8;
        public static int viewholder_medical_test_list=0x7f0c01e9;
        public static int viewholder_medical_vaccination_viewpager=0x7f0c01ea;
        public static int viewholder_messages_item_my=0x7f0c01eb;
        public static int viewholder_messages_item_others=0x7f0c01ec;
        public static int viewholder_my_health_certificate_download=0x7f0c01ed;
        public static int viewholder_my_health_lab_result_clinical_entry =0x7f0c01ee;
        public static int viewholder_my_health_lab_result_downloadable =0x7f0c01ef;
        public static int viewholder_my_health_profiles_viewpager=0x7f0c01f0;
        public static int viewholder_my_medical_content=0x7f0c01f1;
        public static int viewholder_new_scheduled_booking_card=0x7f0c01f2;
        public static int viewholder_new_scheduled_booking_container=0x7f0c01f3;
        public static int viewholder_notification_list=0x7f0c01f4;
        public static int viewholder_notification_setting=0x7f0c01f5;
        public static int viewholder_package_card_item=0x7f0c01f6;
        public static int viewholder_package_price=0x7f0c01f7;
        public static int viewholder_package_price_icon=0x7f0c01f8;
        public static int viewholder_payment_card_label=0x7f0c01f9;
        public static int viewholder_payment_card_label_custom=0x7f0c01fa;
        public static int viewholder_payment_method=0x7f0c01fb;
        public static int viewholder_payment_method_error=0x7f0c01fc;
        public static int viewholder_payment_transaction_error=0x7f0c01fd;
        public static int viewholder_preferences_button=0x7f0c01fe;
        public static int viewholder_prescription_list=0x7f0c01ff;
        public static int viewholder_profile_button=0x7f0c0200;
        public static int viewholder_profile_button_dark=0x7f0c0201;
        public static int viewholder_profile_button_wrap=0x7f0c0202;
        public static int viewholder_removal_notes=0x7f0c0203;
        public static int viewholder_removal_reasons=0x7f0c0204;
        public static int viewholder_review_cart=0x7f0c0205;
        public static int viewholder_review_cart_service_charge=0x7f0c0206;
        public static int viewholder_scheduled_booking=0x7f0c0207;
        public static int viewholder_scheduled_booking_container=0x7f0c0208;
        public static int viewholder_scheduled_booking_group_summary=0x7f0c0209;
        public static int viewholder_scheduled_date_container=0x7f0c020a;
        public static int viewholder_scheduled_time_container=0x7f0c020b;
        public static int viewholder_screening_selection_item=0x7f0c020c;
        public static int viewholder_screening_selection_item_with_date =0x7f0c020d;
        public static int viewholder_self_assessment_result_list=0x7f0c020e;
        public static int viewholder_service_info_content=0x7f0c020f;
        public static int viewholder_service_options=0x7f0c0210;
        public static int viewholder_service_pattern=0x7f0c0211;
        public static int viewholder_service_summary_group=0x7f0c0212;
        public static int viewholder_service_summary_single=0x7f0c0213;
        public static int viewholder_service_type=0x7f0c0214;
        public static int viewholder_service_type_icon=0x7f0c0215;
        public static int viewholder_service_type_title=0x7f0c0216;
        public static int viewholder_session_item=0x7f0c0217;
        public static int viewholder_session_item_add=0x7f0c0218;
        public static int viewholder_session_order=0x7f0c0219;
        public static int viewholder_slideshow_item=0x7f0c021a;
        public static int viewholder_smart_sleep_banner=0x7f0c021b;
        public static int viewholder_support_chat_item_my=0x7f0c021c;
        public static int viewholder_support_chat_item_others=0x7f0c021d;
        public static int viewholder_support_chat_item_transferred =0x7f0c021e;
        public static int viewholder_tutorial_referral_call=0x7f0c021f;
        public static int viewholder_tutorial_referral_facebook=0x7f0c0220;
        public static int viewholder_tutorial_referral_instagram=0x7f0c0221;
        public static int viewholder_tutorial_referral_intro=0x7f0c0222;
        public static int viewholder_tutorial_referral_intro_2=0x7f0c0223;
        public static int viewholder_tutorial_referral_intro_graphic=0x7f0c0224;
        public static int viewholder_tutorial_referral_sms=0x7f0c0225;
        public static int viewholder_tutorial_referral_twitter=0x7f0c0226;
        public static int viewholder_upload_prescription=0x7f0c0227;
        public static int viewholder_vaccination_result_list=0x7f0c0228;
        public static int viewholder_vax_result_entry=0x7f0c0229;
        public static int viewholder_vax_result_strain=0x7f0c022a;
        public static int widget_clearable_edit_text=0x7f0c022b;
        public static int ac_activity_screen=0x7f0c001c;
        public static int ac_activity_screen_notoolbar=0x7f0c001d;
        public static int ac_toolbar=0x7f0c001e;
        public static int activity_account_sso_login=0x7f0c001f;
        public static int activity_account_sso_login_email=0x7f0c0020;
        public static int activity_call=0x7f0c0021;

        public static int activity_collapsing_header_toolbar=0x7f0c0022;
        public static int activity_full_screen=0x7f0c0023;
        public static int activity_main=0x7f0c0024;
        public static int activity_medical=0x7f0c0025;
        public static int activity_oobe=0x7f0c0026;
        public static int activity_screen=0x7f0c0027;
        public static int activity_screen_notoolbar=0x7f0c0028;
        public static int activity_splash=0x7f0c0029;
        public static int activity_support_chat=0x7f0c002a;
        public static int consult_payment_screen=0x7f0c0036;
        public static int dialog_account_deletion_request=0x7f0c0047;
        public static int dialog_account_onboarding=0x7f0c0048;
        public static int dialog_account_sso_fulfill=0x7f0c0049;
        public static int dialog_account_sso_linking=0x7f0c004a;
        public static int dialog_app_permission=0x7f0c004b;
        public static int dialog_corporate_disclaimer=0x7f0c004c;
        public static int dialog_location_detail_message=0x7f0c004d;
        public static int dialog_location_not_supported=0x7f0c004e;
        public static int dialog_location_tracking_allow=0x7f0c004f;
        public static int dialog_location_tracking_disable=0x7f0c0050;
        public static int dialog_medical_document_email=0x7f0c0051;
        public static int dialog_medical_id_reqd=0x7f0c0052;
        public static int dialog_medical_privacy=0x7f0c0053;
        public static int dialog_sign_up_terms=0x7f0c0054;
        public static int dialog_white_label_pin_detail=0x7f0c0055;
        public static int in_view_progress_bar=0x7f0c0059;
        public static int menu_call=0x7f0c006e;
        public static int menu_text=0x7f0c006f;
        public static int screen_my_health=0x7f0c010c;
        public static int screen_my_health_active_claims=0x7f0c010d;
        public static int screen_my_health_base=0x7f0c010e;
        public static int screen_my_health_completed_claims=0x7f0c010f;
        public static int screen_my_health_consultation_detail=0x7f0c0110;
        public static int screen_my_health_consultation_list=0x7f0c0111;
        public static int screen_my_health_consultation_prescription=0x7f0c0112;
        public static int screen_my_health_consultation_result=0x7f0c0113;
        public static int screen_my_health_covid_result_list=0x7f0c0114;
        public static int screen_my_health_expired_claims=0x7f0c0115;
        public static int screen_my_health_lab_result_consult =0x7f0c0116;
        public static int screen_my_health_lab_results=0x7f0c0117;
        public static int screen_my_health_measure_me=0x7f0c0118;
        public static int screen_my_health_medical=0x7f0c0119;
        public static int screen_my_health_prescription_list=0x7f0c011a;
        public static int screen_my_health_self_assessment_result =0x7f0c011b;
        public static int screen_my_health_test_result_list =0x7f0c011c;
        public static int screen_my_health_test_results=0x7f0c011d;
        public static int screen_my_health_transition_view=0x7f0c011e;
        public static int screen_my_health_vaccination_record_details =0x7f0c011f;

        public static int screen_my_health_vaccination_records=0x7f0c0120;
        public static int screen_my_maxicare=0x7f0c0121;
        public static int screen_my_medical=0x7f0c0122;
        public static int screen_my_medical_content=0x7f0c0123;
        public static int screen_no_cash_policy=0x7f0c0124;
        public static int screen_notification_list=0x7f0c0125;
        public static int screen_notifications=0x7f0c0126;
        public static int screen_ongoing_consultation=0x7f0c0127;
        public static int screen_oobe_page=0x7f0c0128;
        public static int screen_overlay_notifications=0x7f0c0129;
        public static int screen_overlay_referral=0x7f0c012a;
        public static int screen_overlay_spa_closed=0x7f0c012b;
        public static int screen_package_details=0x7f0c012c;
        public static int screen_package_missing=0x7f0c012d;
        public static int screen_package_selection=0x7f0c012e;

        public static int screen_payment_bin_warning =0x7f0c012f;
        public static int screen_payment_outstanding=0x7f0c0130;
        public static int screen_payment_service_error=0x7f0c0131;
        public static int screen_payment_tip_error=0x7f0c0132;
        public static int screen_payments=0x7f0c0133;
        public static int screen_payments_card_add=0x7f0c0134;
        public static int screen_payments_card_support=0x7f0c0135;
        public static int screen_preferences=0x7f0c0136;
        public static int screen_preferences_profile=0x7f0c0137;
        public static int screen_prescribed_test_cart=0x7f0c0138;
        public static int screen_promo=0x7f0c0139;
        public static int screen_promotion_generic=0x7f0c013a;
        public static int screen_promotion_graphic_1=0x7f0c013b;
        public static int screen_promotion_graphic_2=0x7f0c013c;
        public static int screen_promotion_promo=0x7f0c013d;
        public static int screen_promotion_referral=0x7f0c013e;
        public static int screen_provider_profile=0x7f0c013f;
        public static int screen_rate_therapist=0x7f0c0140;
        public static int screen_record_temperature=0x7f0c0141;
        public static int screen_refer_a_friend=0x7f0c0142;
        public static int screen_request_link=0x7f0c0143;
        public static int screen_request_link_dialog=0x7f0c0144;
        public static int screen_scan_employee_qr=0x7f0c0145;
        public static int screen_scan_manual_input=0x7f0c0146;
        public static int screen_scheduled_booking=0x7f0c0147;
        public static int screen_scheduled_booking_conflict=0x7f0c0148;
        public static int screen_scheduled_booking_detail=0x7f0c0149;
        public static int screen_scheduled_booking_dialog=0x7f0c014a;
        public static int screen_scheduled_booking_not_scheduled=0x7f0c014b;
        public static int screen_scheduled_booking_remove=0x7f0c014c;
        public static int screen_scheduled_booking_reschedule=0x7f0c014d;
        public static int screen_screening_date_selection_dialog=0x7f0c014e;
        public static int screen_screening_rejection_dialog=0x7f0c014f;
        public static int screen_self_assessment_result_detail =0x7f0c0150;
        public static int screen_send_via_email=0x7f0c0151;
        public static int screen_service_cancelled=0x7f0c0152;
        public static int screen_service_finished=0x7f0c0153;
        public static int screen_service_info=0x7f0c0154;
        public static int screen_service_info_detail=0x7f0c0155;
        public static int screen_service_info_landing=0x7f0c0156;
        public static int screen_service_no_therapist=0x7f0c0157;
        public static int screen_service_on_going=0x7f0c0158;
        public static int screen_service_options=0x7f0c0159;
        public static int screen_service_overlay=0x7f0c015a;
        public static int screen_service_rebooking=0x7f0c015b;
        public static int screen_service_unavailable=0x7f0c015c;
        public static int screen_service_unavailable_on_demand_dialog =0x7f0c015d;
        public static int screen_session_remove=0x7f0c015e;
        public static int screen_session_remove_tutorial=0x7f0c015f;
        public static int screen_setting_select_gender=0x7f0c0160;
        public static int screen_settings_delete_confirmation=0x7f0c0161;
        public static int screen_settings_delete_info=0x7f0c0162;
        public static int screen_settings_delete_info_final =0x7f0c0163;
        public static int screen_settings_profile=0x7f0c0164;
        public static int screen_side_bar=0x7f0c0165;
        public static int screen_sign_in=0x7f0c0166;
        public static int screen_support_chat=0x7f0c0167;
        public static int screen_temperature_check=0x7f0c0168;
        public static int screen_therapist_en_route=0x7f0c0169;
        public static int screen_therapist_en_route_details=0x7f0c016a;
        public static int screen_therapist_prep=0x7f0c016b;

        public static int screen_tutorial_referral=0x7f0c016c;
        public static int screen_update_mobile_number=0x7f0c016d;
        public static int screen_upload_prescription=0x7f0c016e;
        public static int screen_vaccination=0x7f0c016f;
        public static int screen_vaccination_info=0x7f0c0170;
        public static int screen_verify_account_deletion=0x7f0c0171;
        public static int screen_lorlador_disclaimer_gradient_dialog=0x7f0c0172;
        public static int screen_lorlador_fingerprint_dialog=0x7f0c0173;
        public static int screen_lorlador_gradient_dialog=0x7f0c0174;

        private layout() {
        }
    }


    public static final class menu {
        private menu() {}

        public static int menu_call = 2131623936;
        public static int menu_location_list = 2131623937;
        public static int menu_payment_card_add = 2131623938;
        public static int menu_profile_details = 2131623939;
        public static int menu_send_via_email = 2131623940;
        public static int menu_settings_profile = 2131623941;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }

    public static final class raw {
        private raw() {}

        public static int disconnect = 2131820565;
        public static int incoming = 2131820566;
        public static int outgoing = 2131820568;
        public static int silver_gmap_style = 2131820569;
        public static int lorlador_ca = 2131820570;
    }

    public static final class string {
        public static int ac_drawer_closed = 2131886111;
        public static int ac_drawer_opened = 2131886112;
        public static int accept = 2131886113;
        public static int access_your_file = 2131886114;
        public static int account_deletion_request = 2131886115;
        public static int add_to_cart = 2131886116;
        public static int add_to_favorites = 2131886117;
        public static int additional_lab_desc = 2131886118;
        public static int additional_lab_title = 2131886119;
        public static int age = 2131886120;
        public static int agree_and_continue = 2131886121;
        public static int allow = 2131886122;
        public static int allow_location_tracking = 2131886123;
        public static int answer = 2131886125;
        public static int app_name = 2131886126;
        public static int app_permissions = 2131886127;
        public static int au_ml = 2131886129;
        public static int audio = 2131886130;
        public static int audio_desc = 2131886131;
        public static int blue = 2131886134;
        public static int braintree_data_scheme = 2131886141;
        public static int branch_io_key = 2131886142;
        public static int branch_io_key_test = 2131886143;
        public static int branch_io_link = 2131886144;
        public static int branch_io_link_all = 2131886145;
        public static int branch_io_link_alt = 2131886146;
        public static int calling = 2131886154;
        public static int camera = 2131886155;
        public static int camera_desc = 2131886156;
        public static int camera_photo = 2131886157;
        public static int card_is_expired = 2131886158;
        public static int card_is_invalid = 2131886159;
        public static int card_is_valid = 2131886160;
        public static int change_my_booking = 2131886161;
        public static int change_my_mind = 2131886162;
        public static int change_package = 2131886163;
        public static int chat = 2131886167;
        public static int choose_your_smart_health_experience = 2131886168;
        public static int click_to_close = 2131886170;
        public static int click_to_open = 2131886171;
        public static int close = 2131886172;
        public static int com_crashlytics_android_build_id = 2131886173;
        public static int coming_soon = 2131886197;
        public static int contact_list = 2131886217;
        public static int contact_list_desc = 2131886218;
        public static int corp_checker_in = 2131886220;
        public static int corp_checker_out = 2131886221;
        public static int corporate_id = 2131886222;
        public static int create_an_account = 2131886223;
        public static int current_location = 2131886224;
        public static int data_driven_rest_npersonalized_recovery = 2131886225;
        public static int date_lab_processed = 2131886226;
        public static int date_verified = 2131886227;
        public static int decline = 2131886228;
        public static int deep_link_host = 2131886229;
        public static int deep_link_host_www = 2131886230;
        public static int deep_link_scheme = 2131886231;
        public static int default_web_client_id = 2131886233;
        public static int delete_account = 2131886234;
        public static int delete_reason_question = 2131886235;
        public static int deletion_request_success = 2131886236;
        public static int deny = 2131886237;
        public static int disable_location_tracking = 2131886238;
        public static int dob = 2131886239;
        public static int doc_consult_desc = 2131886240;
        public static int early_access_to_lorlador_s_cutting_edge_wearable_or_complete_smart_sleep_program_no_payment_required_today = 2131886241;
        public static int employee_scan_permission = 2131886242;
        public static int enable_touch_id = 2131886243;
        public static int enter_4_digits_code = 2131886244;
        public static int enter_your_pin = 2131886245;
        public static int facebook_app_id = 2131886257;
        public static int favorites_share_tap_notes = 2131886261;
        public static int favorites_share_title = 2131886262;
        public static int favourites_desc = 2131886263;
        public static int find_lab_test_name = 2131886265;
        public static int firebase_alt_link = 2131886276;
        public static int firebase_database_url = 2131886277;
        public static int firebase_link = 2131886278;
        public static int gcm_defaultSenderId = 2131886279;
        public static int gender = 2131886280;
        public static int get_early_access = 2131886284;
        public static int get_help = 2131886285;
        public static int google_api_key = 2131886286;
        public static int google_app_id = 2131886287;
        public static int google_crash_reporting_api_key = 2131886288;
        public static int google_maps_api_key = 2131886289;
        public static int google_storage_bucket = 2131886290;
        public static int gps_desc = 2131886291;
        public static int gps_location = 2131886292;
        public static int green = 2131886293;
        public static int having_trouble = 2131886294;
        public static int how_can_i_avoid_fee = 2131886296;
        public static int i_accept_proceed = 2131886297;
        public static int i_accept_will_lose = 2131886298;
        public static int image_files = 2131886300;
        public static int image_files_desc = 2131886301;
        public static int incoming_call = 2131886302;
        public static int interpretation = 2131886303;
        public static int lab_result_desc = 2131886305;
        public static int legal = 2131886306;
        public static int link_account = 2131886307;
        public static int link_your_corporate_id = 2131886308;
        public static int link_your_maxicar_card = 2131886309;
        public static int location_are_you_sure = 2131886310;
        public static int location_success = 2131886311;
        public static int maxicare_card = 2131886350;
        public static int medical = 2131886351;
        public static int medical_chat = 2131886352;
        public static int medical_chat_other = 2131886353;
        public static int medical_chat_privacy_notes = 2131886354;
        public static int medical_prescription_desc = 2131886355;
        public static int medical_privacy = 2131886356;
        public static int medical_privacy_desc = 2131886357;
        public static int more_info = 2131886359;
        public static int mute = 2131886422;
        public static int no_connection_desc = 2131886423;
        public static int not_available = 2131886424;
        public static int oobe_text_fb_login = 2131886425;
        public static int oobe_text_or = 2131886426;
        public static int oops = 2131886427;
        public static int patient = 2131886433;
        public static int patient_agreement = 2131886434;
        public static int patient_name = 2131886435;
        public static int pending_for_approval = 2131886436;
        public static int pending_link_request = 2131886437;
        public static int permission_desc = 2131886438;
        public static int personal_info_concern = 2131886439;
        public static int phone_number = 2131886440;
        public static int phone_number_desc = 2131886441;
        public static int placeholder = 2131886444;
        public static int print_medical_cert = 2131886445;
        public static int proceed_with_booking = 2131886446;
        public static int programmatic_sleep = 2131886447;
        public static int programmatic_sleep_data = 2131886448;
        public static int project_id = 2131886449;
        public static int rating_text_1 = 2131886450;
        public static int rating_text_2 = 2131886451;
        public static int rating_text_3 = 2131886452;
        public static int rating_text_4 = 2131886453;
        public static int rating_text_5 = 2131886454;
        public static int re_booking_cancelled_no = 2131886455;
        public static int re_booking_cancelled_yes = 2131886456;
        public static int re_booking_extension = 2131886457;
        public static int re_booking_no_therapist_no = 2131886458;
        public static int re_booking_no_therapist_yes = 2131886459;
        public static int read_more_about_our_privacy_policy = 2131886460;
        public static int read_more_privacy_policy = 2131886461;
        public static int recommendations = 2131886462;
        public static int red = 2131886463;
        public static int remove_from_cart = 2131886464;
        public static int remove_package = 2131886465;
        public static int requisitioner = 2131886466;
        public static int resend_code = 2131886467;
        public static int reserve_my_spot = 2131886468;
        public static int screening_checklist = 2131886470;
        public static int screening_checklist_rejection_header = 2131886471;
        public static int screening_checklist_start = 2131886472;
        public static int search_location = 2131886473;
        public static int search_place = 2131886475;
        public static int search_test_name = 2131886476;
        public static int search_your_city = 2131886477;
        public static int seek_medical_advice = 2131886481;
        public static int select_a_package = 2131886482;
        public static int select_date = 2131886483;
        public static int select_test = 2131886484;
        public static int send_via_email_permission = 2131886485;
        public static int server_client_id = 2131886486;
        public static int service_area = 2131886487;
        public static int service_area_notes = 2131886488;
        public static int service_header_placeholder = 2131886489;
        public static int share = 2131886490;
        public static int share_pdf = 2131886491;
        public static int share_recommendation = 2131886492;
        public static int show_contacts = 2131886493;
        public static int sign_me_up = 2131886496;
        public static int smart_sleep = 2131886497;
        public static int sorry_to_see_you_go = 2131886498;
        public static int speak_to_doctor = 2131886499;
        public static int speaker = 2131886500;
        public static int start_scanning = 2131886501;
        public static int str_accept_cash = 2131886503;
        public static int str_account_will_be_deleted = 2131886504;
        public static int str_activate_mobile_number = 2131886505;
        public static int str_add = 2131886506;
        public static int str_add_another_address = 2131886507;
        public static int str_add_booking_profile = 2131886508;
        public static int str_add_card = 2131886509;
        public static int str_add_city_or_address = 2131886510;
        public static int str_add_condo = 2131886511;
        public static int str_add_credit_card_details = 2131886512;
        public static int str_add_favorites = 2131886513;
        public static int str_add_hotel = 2131886514;
        public static int str_add_house = 2131886515;
        public static int str_add_location = 2131886516;
        public static int str_add_more = 2131886517;
        public static int str_add_more_tests = 2131886518;
        public static int str_add_new_address = 2131886519;
        public static int str_add_new_booking_profile = 2131886520;
        public static int str_add_new_location = 2131886521;
        public static int str_add_office = 2131886522;
        public static int str_add_on = 2131886523;
        public static int str_add_ons = 2131886524;
        public static int str_add_ons_coming_soon = 2131886525;
        public static int str_add_ons_coming_soon_desc = 2131886526;
        public static int str_add_ons_order_notes = 2131886527;
        public static int str_add_ons_order_title = 2131886528;
        public static int str_add_ons_picker_notes = 2131886529;
        public static int str_add_ons_picker_title = 2131886530;
        public static int str_add_payment_method = 2131886531;
        public static int str_add_promo_code = 2131886532;
        public static int str_address = 2131886533;
        public static int str_administered_by = 2131886534;
        public static int str_age = 2131886535;
        public static int str_all_cities = 2131886536;
        public static int str_all_transactions = 2131886537;
        public static int str_allow = 2131886538;
        public static int str_allow_location = 2131886539;
        public static int str_allow_tracking_msg = 2131886540;
        public static int str_anyone = 2131886541;
        public static int str_anyone_message = 2131886542;
        public static int str_arrived = 2131886543;
        public static int str_arrow_right = 2131886544;
        public static int str_assessment = 2131886545;
        public static int str_attachments = 2131886546;
        public static int str_awesome = 2131886547;
        public static int str_body_temperature = 2131886548;
        public static int str_book = 2131886549;
        public static int str_book_a_service = 2131886550;
        public static int str_book_anyone = 2131886551;
        public static int str_book_lab_tests = 2131886552;
        public static int str_book_later = 2131886553;
        public static int str_book_later_sub = 2131886554;
        public static int str_book_now = 2131886555;
        public static int str_booking_favorites_first = 2131886556;
        public static int str_booking_only_favorites = 2131886557;
        public static int str_booking_option = 2131886558;
        public static int str_booking_preference = 2131886559;
        public static int str_booking_preference_label = 2131886560;
        public static int str_booking_profile = 2131886561;
        public static int str_booking_profiles = 2131886562;
        public static int str_booking_status = 2131886563;
        public static int str_button_cancel = 2131886564;
        public static int str_button_done = 2131886565;
        public static int str_button_update = 2131886566;
        public static int str_calculating = 2131886567;
        public static int str_call = 2131886568;
        public static int str_camera_mic_permissions_q = 2131886569;
        public static int str_camera_permissions_q = 2131886570;
        public static int str_cancel = 2131886571;
        public static int str_cancel_booking = 2131886572;
        public static int str_cancel_booking_msg = 2131886573;
        public static int str_cancel_scheduled_booking = 2131886574;
        public static int str_cancel_update = 2131886575;
        public static int str_cancelled = 2131886576;
        public static int str_card_holder_name = 2131886577;
        public static int str_cards_accepted = 2131886578;
        public static int str_change = 2131886579;
        public static int str_changed_my_mind = 2131886580;
        public static int str_choose_from_library = 2131886581;
        public static int str_city = 2131886582;
        public static int str_close = 2131886583;
        public static int str_coming_soon = 2131886584;
        public static int str_completed = 2131886585;
        public static int str_condo = 2131886586;
        public static int str_condo_details = 2131886587;
        public static int str_condo_name = 2131886588;
        public static int str_confirm = 2131886589;
        public static int str_consultation_booked = 2131886590;
        public static int str_consultation_records = 2131886591;
        public static int str_consultation_result = 2131886592;
        public static int str_consultations = 2131886593;
        public static int str_contact_therapist = 2131886594;
        public static int str_corporate = 2131886595;
        public static int str_corporate_health_pass = 2131886596;
        public static int str_country = 2131886597;
        public static int str_country_placeholder = 2131886598;
        public static int str_covid_antibody_new_line_test_result = 2131886599;
        public static int str_covid_antibody_rapid_tests = 2131886600;
        public static int str_covid_assessment_thank_you_msg = 2131886601;
        public static int str_covid_self_assessment = 2131886602;
        public static int str_create_password = 2131886603;
        public static int str_credit_card = 2131886604;
        public static int str_credit_charging = 2131886605;
        public static int str_currently_serving = 2131886606;
        public static int str_custom = 2131886607;
        public static int str_date_of_birth_colon = 2131886608;
        public static int str_date_of_test_colon = 2131886609;
        public static int str_days_and_hours_of_operation = 2131886610;
        public static int str_debit_card = 2131886611;
        public static int str_delete = 2131886612;
        public static int str_delete_account = 2131886613;
        public static int str_delete_your_account = 2131886614;
        public static int str_deliver_here = 2131886615;
        public static int str_delivery_area = 2131886616;
        public static int str_details_label = 2131886617;
        public static int str_disable_tracking_msg = 2131886618;
        public static int str_disclaimer = 2131886619;
        public static int str_disclaimer_desc = 2131886620;
        public static int str_discount = 2131886621;
        public static int str_doctor_consultation_findings = 2131886622;
        public static int str_double_tap_back = 2131886623;
        public static int str_download_laboratory_prescription = 2131886624;
        public static int str_download_medicine_prescription = 2131886625;
        public static int str_download_result_pdf = 2131886626;
        public static int str_downloading = 2131886627;
        public static int str_duration = 2131886628;
        public static int str_duration_preference = 2131886629;
        public static int str_duration_preference_instruction = 2131886630;
        public static int str_earlier = 2131886631;
        public static int str_edit = 2131886632;
        public static int str_edit_booking_profile = 2131886633;
        public static int str_email = 2131886634;
        public static int str_email_address = 2131886635;
        public static int str_employee_is = 2131886636;
        public static int str_empty_history = 2131886637;
        public static int str_empty_notification_msg = 2131886638;
        public static int str_en_route = 2131886639;
        public static int str_enter_body_temp = 2131886640;
        public static int str_enter_card_details = 2131886641;
        public static int str_enter_employee_id_number = 2131886642;
        public static int str_enter_id_number = 2131886643;
        public static int str_enter_id_number_manually = 2131886644;
        public static int str_enter_location = 2131886645;
        public static int str_enter_new_location = 2131886646;
        public static int str_enter_password = 2131886647;
        public static int str_enter_scan_your_card = 2131886648;
        public static int str_enter_temp_in_celsius = 2131886649;
        public static int str_enter_verification_code = 2131886650;
        public static int str_enter_verification_placeholder = 2131886651;
        public static int str_enter_your_mobile_number = 2131886652;
        public static int str_estimated_arrival = 2131886653;
        public static int str_events = 2131886654;
        public static int str_exit_dont_agree = 2131886655;
        public static int str_expiration_date = 2131886656;
        public static int str_extend = 2131886657;
        public static int str_extended_hours_coming_soon = 2131886658;
        public static int str_failed = 2131886659;
        public static int str_faq_desc_1 = 2131886660;
        public static int str_faq_desc_2 = 2131886661;
        public static int str_faq_title_1 = 2131886662;
        public static int str_faq_title_2 = 2131886663;
        public static int str_favorite_therapist = 2131886664;
        public static int str_favorite_therapists = 2131886665;
        public static int str_favorites = 2131886666;
        public static int str_favorites_add_all_note = 2131886667;
        public static int str_favorites_add_header = 2131886668;
        public static int str_favorites_add_header2 = 2131886669;
        public static int str_favorites_first = 2131886670;
        public static int str_favorites_first_message = 2131886671;
        public static int str_favorites_only = 2131886672;
        public static int str_favorites_only_message = 2131886673;
        public static int str_favorites_rank_empty = 2131886674;
        public static int str_favorites_rank_empty2 = 2131886675;
        public static int str_favorites_rank_header = 2131886676;
        public static int str_favorites_rank_header2 = 2131886677;
        public static int str_favorites_rank_title_format = 2131886678;
        public static int str_featured = 2131886679;
        public static int str_fee = 2131886680;
        public static int str_fee_breakdown = 2131886681;
        public static int str_female = 2131886682;
        public static int str_finish = 2131886683;
        public static int str_finished = 2131886684;
        public static int str_finished_header = 2131886685;
        public static int str_finished_subtext = 2131886686;
        public static int str_first_name = 2131886687;
        public static int str_forgot_password = 2131886688;
        public static int str_forgot_password_2 = 2131886689;
        public static int str_free_doctor_consult = 2131886690;
        public static int str_free_massages = 2131886691;
        public static int str_gender = 2131886692;
        public static int str_gender_colon = 2131886693;
        public static int str_get_in_touch = 2131886694;
        public static int str_get_this_service = 2131886695;
        public static int str_go_to_saved_location = 2131886696;
        public static int str_got_it = 2131886697;
        public static int str_group = 2131886698;
        public static int str_group_notes = 2131886699;
        public static int str_guest_name = 2131886700;
        public static int str_hazard_fee = 2131886701;
        public static int str_health_checker = 2131886702;
        public static int str_health_wellness = 2131886703;
        public static int str_help = 2131886704;
        public static int str_help_via_messenger = 2131886705;
        public static int str_help_via_sms = 2131886706;
        public static int str_help_via_viber = 2131886707;
        public static int str_hist_booking_fee = 2131886708;
        public static int str_hist_discount = 2131886709;
        public static int str_hist_duration = 2131886710;
        public static int str_hist_end_time = 2131886711;
        public static int str_hist_extension = 2131886712;
        public static int str_hist_message_amt = 2131886713;
        public static int str_hist_package = 2131886714;
        public static int str_hist_payment = 2131886715;
        public static int str_hist_promo = 2131886716;
        public static int str_hist_rating = 2131886717;
        public static int str_hist_start_time = 2131886718;
        public static int str_hist_sub_total = 2131886719;
        public static int str_hist_tip = 2131886720;
        public static int str_hist_total = 2131886721;
        public static int str_history = 2131886722;
        public static int str_hmo_coverage_label_full = 2131886723;
        public static int str_hmo_coverage_label_partial = 2131886724;
        public static int str_hotel = 2131886725;
        public static int str_hotel_detail = 2131886726;
        public static int str_hotel_name = 2131886727;
        public static int str_hours_of_operation = 2131886728;
        public static int str_house = 2131886729;
        public static int str_house_detail = 2131886730;
        public static int str_house_number = 2131886731;
        public static int str_iam_ready_call = 2131886732;
        public static int str_igg = 2131886733;
        public static int str_igm = 2131886734;
        public static int str_immunity_lab_test = 2131886735;
        public static int str_interpretation = 2131886736;
        public static int str_interpretation_colon = 2131886737;
        public static int str_is_this_your_location = 2131886738;
        public static int str_just_taking_a_break = 2131886739;
        public static int str_keep_track_pending_existing_links = 2131886740;
        public static int str_lab_medical_certificate = 2131886741;
        public static int str_lab_prescription = 2131886742;
        public static int str_lab_test = 2131886743;
        public static int str_label = 2131886744;
        public static int str_last_location_entered = 2131886745;
        public static int str_last_name = 2131886746;
        public static int str_leave_feedback = 2131886747;
        public static int str_load_location = 2131886748;
        public static int str_locating = 2131886749;
        public static int str_locating_therapist = 2131886750;
        public static int str_locating_therapist_fave_first = 2131886751;
        public static int str_locating_therapist_fave_only = 2131886752;
        public static int str_locating_therapists = 2131886753;
        public static int str_locating_your_therapist = 2131886754;
        public static int str_location = 2131886755;
        public static int str_location_access_is_important = 2131886756;
        public static int str_location_add_details = 2131886757;
        public static int str_location_add_type = 2131886758;
        public static int str_location_add_type_header = 2131886759;
        public static int str_location_add_verify = 2131886760;
        public static int str_location_add_verify_address1 = 2131886761;
        public static int str_location_add_verify_address2 = 2131886762;
        public static int str_location_add_verify_header = 2131886763;
        public static int str_location_disabled = 2131886764;
        public static int str_location_loading = 2131886765;
        public static int str_location_loading_unable = 2131886766;
        public static int str_location_name = 2131886767;
        public static int str_location_name_etc = 2131886768;
        public static int str_location_request_desc = 2131886769;
        public static int str_location_title_desc = 2131886770;
        public static int str_locations = 2131886771;
        public static int str_log_out = 2131886772;
        public static int str_looking_for_booking = 2131886773;
        public static int str_looking_for_favorites_first = 2131886774;
        public static int str_looking_for_favorites_only = 2131886775;
        public static int str_lorem_ipsum = 2131886776;
        public static int str_lot_number = 2131886777;
        public static int str_male = 2131886778;
        public static int str_manufactured_date = 2131886779;
        public static int str_manufacturer = 2131886780;
        public static int str_maybe_later = 2131886781;
        public static int str_medical = 2131886782;
        public static int str_medical_id_reqd_msg = 2131886783;
        public static int str_medical_id_required = 2131886784;
        public static int str_medical_id_warning_dialog_body = 2131886785;
        public static int str_medical_id_warning_dialog_header = 2131886786;
        public static int str_medical_id_warning_header = 2131886787;
        public static int str_medical_id_warning_subheader = 2131886788;
        public static int str_medical_prescription = 2131886789;
        public static int str_medical_test_proceed_anyway = 2131886790;
        public static int str_medical_test_same_dialog_content = 2131886791;
        public static int str_medical_test_same_dialog_header = 2131886792;
        public static int str_medical_test_similar_dialog_content = 2131886793;
        public static int str_medical_test_similar_dialog_header = 2131886794;
        public static int str_medical_test_update_selected_package = 2131886795;
        public static int str_medications = 2131886796;
        public static int str_message = 2131886797;
        public static int str_message_empty = 2131886798;
        public static int str_messages_field_hint = 2131886799;
        public static int str_microphone_permission_message = 2131886800;
        public static int str_mins = 2131886801;
        public static int str_mobile_header = 2131886802;
        public static int str_mobile_number = 2131886803;
        public static int str_more = 2131886804;
        public static int str_my_health_empty_list_details = 2131886805;
        public static int str_my_health_empty_list_title = 2131886806;
        public static int str_my_health_list_access_error_title = 2131886807;
        public static int str_myself = 2131886808;
        public static int str_name = 2131886809;
        public static int str_name_colon = 2131886810;
        public static int str_need_help = 2131886811;
        public static int str_need_help_u = 2131886812;
        public static int str_new = 2131886813;
        public static int str_new_location = 2131886814;
        public static int str_new_message_received = 2131886815;
        public static int str_next = 2131886816;
        public static int str_next_service = 2131886817;
        public static int str_no_attachments = 2131886818;
        public static int str_no_booking_option = 2131886819;
        public static int str_no_cash_desc1 = 2131886820;
        public static int str_no_cash_desc2 = 2131886821;
        public static int str_no_cash_desc3 = 2131886822;
        public static int str_no_cash_policy = 2131886823;
        public static int str_no_cash_title1 = 2131886824;
        public static int str_no_cash_title2 = 2131886825;
        public static int str_no_cash_title3 = 2131886826;
        public static int str_no_favorite_therapist = 2131886827;
        public static int str_no_link_requests = 2131886828;
        public static int str_no_medical_service_package_available = 2131886829;
        public static int str_no_notifications_yet = 2131886830;
        public static int str_no_serviced_providers = 2131886831;
        public static int str_no_therapists_available = 2131886832;
        public static int str_no_tip = 2131886833;
        public static int str_not_registered = 2131886834;
        public static int str_not_signed_in = 2131886835;
        public static int str_notes_driver_desc = 2131886836;
        public static int str_notes_hint = 2131886837;
        public static int str_notes_provider_desc = 2131886838;
        public static int str_notes_to_driver = 2131886839;
        public static int str_notes_to_provider = 2131886840;
        public static int str_notes_to_provider_hint = 2131886841;
        public static int str_nothing_here = 2131886842;
        public static int str_notif_footer = 2131886843;
        public static int str_notification_settings = 2131886844;
        public static int str_notifications = 2131886845;
        public static int str_notify_me_when_favorite_is_available = 2131886846;
        public static int str_notify_me_when_you_are_back = 2131886847;
        public static int str_num_attachments = 2131886848;
        public static int str_number_placeholder = 2131886849;
        public static int str_office = 2131886850;
        public static int str_office_detail = 2131886851;
        public static int str_office_name = 2131886852;
        public static int str_ok = 2131886853;
        public static int str_on_going = 2131886854;
        public static int str_or = 2131886855;
        public static int str_order = 2131886856;
        public static int str_order_preference = 2131886857;
        public static int str_order_summary = 2131886858;
        public static int str_out_of_stock = 2131886859;
        public static int str_password = 2131886860;
        public static int str_patient_name = 2131886861;
        public static int str_payments = 2131886862;
        public static int str_pending_requst_link = 2131886863;
        public static int str_plan = 2131886864;
        public static int str_please_allow_lorlador_access_microphone = 2131886865;
        public static int str_preference_label = 2131886866;
        public static int str_prefix_placeholder = 2131886867;
        public static int str_preparation_suggestions = 2131886868;
        public static int str_prepping = 2131886869;
        public static int str_press_here_to_get_a_call = 2131886870;
        public static int str_privacy_policy = 2131886871;
        public static int str_privacy_policy_u = 2131886872;
        public static int str_proceed = 2131886873;
        public static int str_proceed_update = 2131886874;
        public static int str_profile_preference = 2131886875;
        public static int str_profile_preference_instruction = 2131886876;
        public static int str_profile_preference_instruction2 = 2131886877;
        public static int str_profile_preference_instruction_group = 2131886878;
        public static int str_profile_preference_notes = 2131886879;
        public static int str_promo_code = 2131886880;
        public static int str_promo_code_applied = 2131886881;
        public static int str_promos = 2131886882;
        public static int str_promos_apply = 2131886883;
        public static int str_promos_credits = 2131886884;
        public static int str_promos_credits_notes = 2131886885;
        public static int str_promos_header = 2131886886;
        public static int str_promos_header_activated = 2131886887;
        public static int str_promos_hint = 2131886888;
        public static int str_promos_refer = 2131886889;
        public static int str_promos_refer_notes = 2131886890;
        public static int str_promos_remove = 2131886891;
        public static int str_promotions = 2131886892;
        public static int str_rate_1 = 2131886893;
        public static int str_rate_2 = 2131886894;
        public static int str_rate_3 = 2131886895;
        public static int str_rate_4 = 2131886896;
        public static int str_rate_5 = 2131886897;
        public static int str_rate_footer = 2131886898;
        public static int str_rate_header = 2131886899;
        public static int str_rating = 2131886900;
        public static int str_rating_and_receipt = 2131886901;
        public static int str_rating_feedback_hint = 2131886902;
        public static int str_rating_label = 2131886903;
        public static int str_rating_label_format = 2131886904;
        public static int str_re_book = 2131886905;
        public static int str_ready_call = 2131886906;
        public static int str_recipient = 2131886907;
        public static int str_recommendation_colon = 2131886908;
        public static int str_refer_a_friend = 2131886909;
        public static int str_referral_code = 2131886910;
        public static int str_referral_content = 2131886911;
        public static int str_referral_content_2 = 2131886912;
        public static int str_referral_content_3 = 2131886913;
        public static int str_referral_email_hint = 2131886914;
        public static int str_referral_header = 2131886915;
        public static int str_referral_info = 2131886916;
        public static int str_referral_select_friends = 2131886917;
        public static int str_referral_send_email = 2131886918;
        public static int str_referral_send_facebook = 2131886919;
        public static int str_referral_send_sms = 2131886920;
        public static int str_referral_send_your_referral = 2131886921;
        public static int str_refund_policy = 2131886922;
        public static int str_refund_policy_u = 2131886923;
        public static int str_remove = 2131886924;
        public static int str_remove_link = 2131886925;
        public static int str_remove_this_location = 2131886926;
        public static int str_report_an_issue = 2131886927;
        public static int str_request_link = 2131886928;
        public static int str_request_pending = 2131886929;
        public static int str_request_pending_bottom = 2131886930;
        public static int str_reschedule_booking = 2131886931;
        public static int str_reschedule_booking_msg = 2131886932;
        public static int str_reset_password = 2131886933;
        public static int str_result = 2131886934;
        public static int str_result_colon = 2131886935;
        public static int str_retain_linked = 2131886936;
        public static int str_review_order = 2131886937;
        public static int str_room_number = 2131886938;
        public static int str_save = 2131886939;
        public static int str_saved_locations = 2131886940;
        public static int str_scan_employee_qr = 2131886941;
        public static int str_schedule_doctor_consult = 2131886942;
        public static int str_scheduled_booking = 2131886943;
        public static int str_scheduled_booking_empty = 2131886944;
        public static int str_scheduling_booking_fee = 2131886945;
        public static int str_scheduling_cancel = 2131886946;
        public static int str_scheduling_cancel_message = 2131886947;
        public static int str_scheduling_card_drag = 2131886948;
        public static int str_scheduling_conflict = 2131886949;
        public static int str_scheduling_conflict_message = 2131886950;
        public static int str_scheduling_discount_promo_code = 2131886951;
        public static int str_scheduling_instruction = 2131886952;
        public static int str_scheduling_instruction_drag = 2131886953;
        public static int str_scheduling_location = 2131886954;
        public static int str_scheduling_more = 2131886955;
        public static int str_scheduling_not_scheduled = 2131886956;
        public static int str_scheduling_not_scheduled_cancel = 2131886957;
        public static int str_scheduling_not_scheduled_message = 2131886958;
        public static int str_scheduling_payment_method = 2131886959;
        public static int str_scheduling_subtotal = 2131886960;
        public static int str_scheduling_title_drag = 2131886961;
        public static int str_scheduling_total_amount = 2131886962;
        public static int str_search_location = 2131886963;
        public static int str_search_place = 2131886964;
        public static int str_secs = 2131886965;
        public static int str_select_city = 2131886966;
        public static int str_select_city_desc = 2131886967;
        public static int str_select_gender = 2131886968;
        public static int str_select_package = 2131886969;
        public static int str_send = 2131886970;
        public static int str_send_confirmation_code = 2131886971;
        public static int str_send_request_link = 2131886972;
        public static int str_sending = 2131886973;
        public static int str_service = 2131886974;
        public static int str_service_cancelled = 2131886975;
        public static int str_service_no_therapist = 2131886976;
        public static int str_service_number_format = 2131886977;
        public static int str_service_on_going = 2131886978;
        public static int str_service_unavailable_header = 2131886979;
        public static int str_service_unavailable_note = 2131886980;
        public static int str_serviced_providers = 2131886981;
        public static int str_services = 2131886982;
        public static int str_services_subtotal = 2131886983;
        public static int str_session_type = 2131886984;
        public static int str_settings = 2131886985;
        public static int str_sign_in = 2131886986;
        public static int str_sign_out = 2131886987;
        public static int str_sign_up = 2131886988;
        public static int str_sign_up_for_an_account = 2131886989;
        public static int str_single = 2131886990;
        public static int str_single_notes = 2131886991;
        public static int str_spa_closed = 2131886992;
        public static int str_sport_medical_cert = 2131886993;
        public static int str_standby = 2131886994;
        public static int str_start_scanning = 2131886995;
        public static int str_starting_consultation = 2131886996;
        public static int str_status_cancelled = 2131886997;
        public static int str_status_failed = 2131886998;
        public static int str_status_fav_failed = 2131886999;
        public static int str_status_found = 2131887000;
        public static int str_status_locating = 2131887001;
        public static int str_stop = 2131887002;
        public static int str_street_name = 2131887003;
        public static int str_submit = 2131887004;
        public static int str_submitting = 2131887005;
        public static int str_subtotal = 2131887006;
        public static int str_success_location_added = 2131887007;
        public static int str_support = 2131887008;
        public static int str_support_chat_instruction = 2131887009;
        public static int str_support_number_hint = 2131887010;
        public static int str_supported_cards = 2131887011;
        public static int str_swipe_to_proceed = 2131887012;
        public static int str_sync_google_fit_msg = 2131887013;
        public static int str_take_photo = 2131887014;
        public static int str_tap_to_scan = 2131887015;
        public static int str_tap_to_select_files = 2131887016;
        public static int str_tap_to_view_doctor_profile = 2131887017;
        public static int str_temperature_check_result = 2131887018;
        public static int str_terms_conditions = 2131887019;
        public static int str_terms_of_service = 2131887020;
        public static int str_terms_of_service_u = 2131887021;
        public static int str_terms_service = 2131887022;
        public static int str_test_negative = 2131887023;
        public static int str_test_positive = 2131887024;
        public static int str_test_result = 2131887025;
        public static int str_thanks_for_booking = 2131887026;
        public static int str_the_office = 2131887027;
        public static int str_therapist = 2131887028;
        public static int str_therapist_arrived = 2131887029;
        public static int str_therapist_arriving = 2131887030;
        public static int str_therapist_chat = 2131887031;
        public static int str_therapist_en_route = 2131887032;
        public static int str_therapist_preference = 2131887033;
        public static int str_therapist_preference_instruction = 2131887034;
        public static int str_therapist_preparing = 2131887035;
        public static int str_therapist_standby = 2131887036;
        public static int str_tip = 2131887037;
        public static int str_tip_text = 2131887038;
        public static int str_top_cities = 2131887039;
        public static int str_total = 2131887040;
        public static int str_tower_name = 2131887041;
        public static int str_transferred_from_medical_chat = 2131887042;
        public static int str_transferred_from_support_chat = 2131887043;
        public static int str_transferred_to_medical_chat = 2131887044;
        public static int str_transferred_to_support_chat = 2131887045;
        public static int str_transportation_fee = 2131887046;
        public static int str_twilio_video_multiple_participants_error = 2131887047;
        public static int str_type_name = 2131887048;
        public static int str_unavailable_group_service = 2131887049;
        public static int str_unavailable_group_service_msg = 2131887050;
        public static int str_unavailable_single_service = 2131887051;
        public static int str_unavailable_single_service_msg = 2131887052;
        public static int str_unfavorite_therapist = 2131887053;
        public static int str_unit_number = 2131887054;
        public static int str_unknown = 2131887055;
        public static int str_update = 2131887056;
        public static int str_update_favorites = 2131887057;
        public static int str_update_mobile_number = 2131887058;
        public static int str_upload_a_prescription = 2131887059;
        public static int str_upload_prescription = 2131887060;
        public static int str_upload_prescription_message = 2131887061;
        public static int str_use_camera = 2131887062;
        public static int str_use_current_location = 2131887063;
        public static int str_use_last_location = 2131887064;
        public static int str_use_saved_location = 2131887065;
        public static int str_vaccination_date = 2131887066;
        public static int str_verification_code = 2131887067;
        public static int str_verify_note1 = 2131887068;
        public static int str_verify_note2 = 2131887069;
        public static int str_view_all = 2131887070;
        public static int str_view_prescription = 2131887071;
        public static int str_view_profile = 2131887072;
        public static int str_view_schedule = 2131887073;
        public static int str_view_supported_cards = 2131887074;
        public static int str_waiting = 2131887075;
        public static int str_waiting_doctor = 2131887076;
        public static int str_waiting_for_colon = 2131887077;
        public static int str_whats_new = 2131887078;
        public static int str_why_no_cash = 2131887079;
        public static int str_woo = 2131887080;
        public static int str_your_doctor_is = 2131887081;
        public static int str_lorlador_corp_disclaimer = 2131887082;
        public static int str_lorlador_disclaimer_msg = 2131887083;
        public static int str_lorlador_disclaimer_msg_format = 2131887084;
        public static int str_lorlador_service_for = 2131887085;
        public static int strains = 2131887086;
        public static int submit = 2131887087;
        public static int subscription = 2131887088;
        public static int success_location_update = 2131887089;
        public static int support = 2131887090;
        public static int support_chat = 2131887091;
        public static int support_chat_other = 2131887092;
        public static int tap_on_location = 2131887093;
        public static int test_by_category = 2131887094;
        public static int test_details = 2131887095;
        public static int tests_included = 2131887096;
        public static int thank_you_for_using_lorlador = 2131887097;
        public static int third_party_medical = 2131887098;
        public static int try_again = 2131887099;
        public static int turn_off_location_tracking = 2131887100;
        public static int update = 2131887101;
        public static int upload = 2131887102;
        public static int vac_record_description = 2131887110;
        public static int vaccination_desc = 2131887111;
        public static int vaccinations = 2131887112;
        public static int verify = 2131887113;
        public static int verify_account_delete = 2131887114;
        public static int view_linked_account = 2131887115;
        public static int who_s_joining = 2131887116;
        public static int why_am_i_charged = 2131887117;
        public static int you_ve_been_removed_from_the_waitlist = 2131887118;
        public static int lorlador = 2131887119;
        public static int lorlador_packages = 2131887120;
        public static int lorlador_ring_health_tracker_only_n_12_000_n_for_users_who_want_advanced_health_and_sleep_metrics_n_no_ongoing_fees = 2131887121;
        public static int zennya_ring_smart_sleep_program_n_14_999_n_zennya_ring_1_month_free_sleep_plan_499_month_after_n_5_000_in_baseline_lab_tests_with_analysis_n_personalized_ai_insights_n_free_doctor_telehealth_consults_n_discounts_on_sleep_related_services = 2131887122;

        private string() {
        }
    }

    public static final class style {
        public static int AppDialogButton = 2131951628;
        public static int AppDialogPillButton = 2131951629;
        public static int BaseTheme = 2131951907;
        public static int CallTheme = 2131951909;
        public static int CloseButtonFrame = 2131951913;
        public static int CloseButtonRippleFrame = 2131951914;
        public static int CollapsingToolbar = 2131951915;
        public static int DatePickerDialogTheme = 2131951916;
        public static int DatePickerStyle = 2131951917;
        public static int DefaultCirclePageIndicator = 2131951918;
        public static int DefaultNumberPickerTheme = 2131951919;
        public static int DialogAddOnTheme = 2131951920;
        public static int DialogAddOnThemeAnimation = 2131951921;
        public static int DialogBottom = 2131951922;
        public static int DialogBottomAnimation = 2131951923;
        public static int DialogInfoTheme = 2131951924;
        public static int DialogInfoThemeAnimation = 2131951925;
        public static int DialogInterstitialTheme = 2131951926;
        public static int DialogTheme = 2131951927;
        public static int DialogThemeAnimation = 2131951928;
        public static int DialogThemeAnimation2 = 2131951929;
        public static int DialogThemeAnimation3 = 2131951930;
        public static int DialogThemeAnimation4 = 2131951931;
        public static int DialogThemeAnimation5 = 2131951932;
        public static int DialogThemeAnimation6 = 2131951933;
        public static int DialogThemeAnimation7 = 2131951934;
        public static int DialogThemeAnimation8 = 2131951935;
        public static int DialogThemeAnimation9 = 2131951936;
        public static int DialogTranslucentTheme = 2131951937;
        public static int FullScreenTheme = 2131951938;
        public static int FullScreenTheme2 = 2131951939;
        public static int FullScreenTheme2_BACKUP = 2131951940;
        public static int FullScreenTheme_BACKUP = 2131951941;
        public static int LocationDetailEditText = 2131951942;
        public static int MainTheme = 2131951943;
        public static int MaterialTransition = 2131951964;
        public static int MessagesTheme = 2131951965;
        public static int ModalDialogAnimation = 2131951980;
        public static int ModalDialogLike = 2131951981;
        public static int ModalDialogTheme = 2131951982;
        public static int ModalTheme = 2131951983;
        public static int NavTitle = 2131951984;
        public static int OverlayInterstitialTheme = 2131951985;
        public static int ProgressBar = 2131952000;
        public static int ProgressBarInverse = 2131952001;
        public static int ProgressBarLarge = 2131952002;
        public static int ProgressBarLargeInverse = 2131952003;
        public static int ProgressBarSmall = 2131952004;
        public static int ProgressBarSmallInverse = 2131952005;
        public static int RateRadioButton = 2131952006;
        public static int RateRadioSpacer = 2131952007;
        public static int RateTextView = 2131952008;
        public static int SideBarMenuBadge = 2131952088;
        public static int SideBarMenuCell = 2131952089;
        public static int SideBarMenuItemText = 2131952090;
        public static int SplashTheme = 2131952091;
        public static int SystemDefaultTheme = 2131952092;
        public static int TipRadioButton = 2131952439;
        public static int TipRadioButton2 = 2131952440;
        public static int TipRadioButtonOval = 2131952441;
        public static int TipSeparator = 2131952442;
        public static int TipSeparator2 = 2131952443;
        public static int ToolbarStyle = 2131952444;
        public static int ToolbarTextStyle = 2131952445;
        public static int ToolbarTitleTextStyle = 2131952446;
        public static int TransitionTheme = 2131952447;
        public static int TransparentBottomSheetDialogStyle = 2131952448;
        public static int TransparentBottomSheetDialogTheme = 2131952449;
        public static int WhiteEditText = 2131952450;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AnimationView = {2130968633, 2130968634};
        public static int AnimationView_animation = 0;
        public static int AnimationView_animationDelay = 1;
        public static int[] AppFont = {2130969161};
        public static int AppFont_fontName = 0;
        public static int[] AppPagerTabStrip = {2130969029, 2130969239, 2130969552, 2130969716};
        public static int AppPagerTabStrip_drawFullUnderline = 0;
        public static int AppPagerTabStrip_indicatorColor = 1;
        public static int AppPagerTabStrip_nonPrimaryAlpha = 2;
        public static int AppPagerTabStrip_singleLine = 3;
        public static int[] AppSVG = {2130969648, 2130969837, 2130969838};
        public static int AppSVG_renderAsPicture = 0;
        public static int AppSVG_svgName = 1;
        public static int AppSVG_svgTint = 2;
        public static int[] ArcLayout = {2130968639, 2130968640, 2130968641};
        public static int ArcLayout_arc_cropDirection = 0;
        public static int ArcLayout_arc_height = 1;
        public static int ArcLayout_arc_position = 2;
        public static int[] AutoFitLayout = {2130968617, 2130969486, 2130969614};
        public static int AutoFitLayout_adjustsMaxLines = 0;
        public static int AutoFitLayout_minTextSize = 1;
        public static int AutoFitLayout_precision = 2;
        public static int[] BubbleArrowView = {2130968642};
        public static int BubbleArrowView_arrowColor = 0;
        public static int[] RoundLayout = {2130969629};
        public static int RoundLayout_radius = 0;
        public static int[] ScalingRelativeLayout = {2130969889, 2130969890};

        private styleable() {
        }

        public static int ScalingRelativeLayout_target_height = 0;
        public static int ScalingRelativeLayout_target_width = 1;
        public static int[] ScreenScalingSpace = {2130969193, 2130970092};
        public static int ScreenScalingSpace_heightPercentage = 0;
        public static int ScreenScalingSpace_widthPercentage = 1;
        public static int[] TrianglifyView = {2130968701, 2130968702, 2130968771, 2130969118, 2130969119, 2130969120, 2130969187, 2130969575, 2130969630, 2130970069};
        public static int TrianglifyView_bleedX = 0;
        public static int TrianglifyView_bleedY = 1;
        public static int TrianglifyView_cellSize = 2;
        public static int TrianglifyView_fillStrokes = 3;
        public static int TrianglifyView_fillTriangle = 4;
        public static int TrianglifyView_fillViewCompletely = 5;
        public static int TrianglifyView_gridType = 6;
        public static int TrianglifyView_palette = 7;
        public static int TrianglifyView_randomColoring = 8;
        public static int TrianglifyView_variance = 9;
    }

    public static final class transition {
        public static int show = 2132082688;

        private transition() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148225;
        public static int provider_paths = 2132148226;

        private xml() {
        }
    }
}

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
}

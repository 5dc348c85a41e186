-- Sample HRMS database (EmpDetails.sqlite), rebuilt from this file on every build.
-- Format rules: every statement ends with ; at the end of a line, no ; inside text, and
-- comments only on lines of their own starting with --.
-- Dates are text in YYYY-MM-DD form. Most are written relative to the build day with
-- date('now', ...), so birthdays, anniversaries and recent events stay current.
-- Sign-in: user admin, password admin123 (employee 1001, company 1).

-- ---------------------------------------------------------------- tables
CREATE TABLE mobmstCompany (companyId INTEGER PRIMARY KEY, companyName TEXT NOT NULL);

CREATE TABLE mobmstUser (regid INTEGER PRIMARY KEY, empCode INTEGER, empUsername TEXT NOT NULL, empPassword TEXT NOT NULL, companyId INTEGER);

-- The signed-in user, written by the app as (regId, empCode). Starts empty: no one is signed in.
CREATE TABLE usersettings (regId INTEGER, empCode TEXT);

-- "None" is NULL for empMobno, empEmailid and empPanNo, and 'NA' for empPF and empESI.
CREATE TABLE mobmstEmployee (empCode INTEGER PRIMARY KEY, empName TEXT NOT NULL, empGender TEXT, empDob TEXT, empDoj TEXT, empDow TEXT, empCompany TEXT, empDivision TEXT, empDepartment TEXT, empCategory TEXT, empGrade TEXT, empDesignation TEXT, empBranch TEXT, empDistrict TEXT, empState TEXT, empCountry TEXT, empBloodGroup TEXT, empGrosspay INTEGER, empMobno TEXT, empEmailid TEXT, empAddress TEXT, empPF TEXT, empESI TEXT, empPanNo TEXT, empPromotion TEXT, empPayrevision TEXT, empTransfer TEXT, empSeparation TEXT, syncDate TEXT, empService REAL);

CREATE TABLE mobmstEmpdetails (empCode INTEGER PRIMARY KEY, empAddress1 TEXT, empAddress2 TEXT, empAddress3 TEXT, empAddress4 TEXT, empAddress5 TEXT);

-- Written by the app with 21 positional values, in this column order.
CREATE TABLE EmpLoginDetails (regid TEXT, empPassword TEXT, empCode TEXT, empName TEXT, empGender TEXT, empDob TEXT, empDoj TEXT, empDow TEXT, syncDate TEXT, empCategory TEXT, empDivision TEXT, empGrade TEXT, empDesignation TEXT, empGrossPay TEXT, empBloodGroup TEXT, empDepartment TEXT, empMobno TEXT, empEmailid TEXT, empCountry TEXT, empState TEXT, empDistrict TEXT);

-- monthCode is the month number (1-12), monthName e.g. 'December 2026'.
-- The app appends approved leave positionally: (monthCode, monthName, empCode, TotalLeave, leaveFrom, leaveTo, leaveReason).
CREATE TABLE mobLeaveSummary (monthCode INTEGER, monthName TEXT, empCode INTEGER, TotalLeave INTEGER, leaveFrom TEXT, leaveTo TEXT, leaveReason TEXT);

-- approvalStatus: 0 pending, 1 approved, 2 rejected. The app updates rows by empCode.
CREATE TABLE mobLeaveApplication (applicationId INTEGER PRIMARY KEY, empCode INTEGER, leaveType TEXT, leaveFrom TEXT, leaveTo TEXT, leaveDays INTEGER, leaveReason TEXT, approvalStatus INTEGER NOT NULL DEFAULT 0, appliedOn TEXT);

-- Payroll months: monthCode is the payroll period number (98 = last month, 97 = the one before, ...),
-- monthName the first day of the month in tbSalaryHistory and a label such as 'November 2026' in mobSalarySummary.
CREATE TABLE tbSalaryHistory (monthCode INTEGER, monthName TEXT, empCode INTEGER, empGrosspay REAL);

CREATE TABLE mobSalarySummary (monthCode INTEGER, monthName TEXT, empCode INTEGER, empGrosspay REAL);

CREATE TABLE mobAlertsNotification (eventCode INTEGER, eventName TEXT, eventType TEXT, empCode INTEGER, eventDate TEXT);

-- ---------------------------------------------------------------- companies and the sign-in user
INSERT INTO mobmstCompany (companyId, companyName) VALUES
(1, 'Kovai Textiles Ltd'),
(2, 'Kovai Garments Ltd');

INSERT INTO mobmstUser (regid, empCode, empUsername, empPassword, companyId) VALUES
(1001, 1001, 'admin', 'admin123', 1);

-- ---------------------------------------------------------------- employees
-- Today: birthdays 1001, 1006 - weddings 1003, 1008 - joining anniversaries 1005, 1010.
-- Next days: birthdays 1002 (+2), 1007 (+5) - weddings 1004 (+3), 1009 (+4) - joining 1002 (+1), 1008 (+6).
-- Last 6 months: promotions 1003, 1006 - pay revisions 1001, 1004, 1008, 1010 - transfers 1002, 1010 -
-- separations 1005 (past), 1008 (coming) - new joinees 1007, 1009.
-- Gross pay covers every salary slab. PF 'NA': 1007, 1008. ESI only up to 21000 gross.
-- No PAN: 1005, 1007. No e-mail: 1005, 1007. No mobile: 1007, 1009.
-- 1001 and 1006 (birthday today) have no wedding date.
-- Service years (empService) are computed here and again by the app before its service slabs.
INSERT INTO mobmstEmployee (empCode, empName, empGender, empDob, empDoj, empDow, empCompany, empDivision, empDepartment, empCategory, empGrade, empDesignation, empBranch, empDistrict, empState, empCountry, empBloodGroup, empGrosspay, empMobno, empEmailid, empAddress, empPF, empESI, empPanNo, empPromotion, empPayrevision, empTransfer, empSeparation, syncDate, empService)
SELECT *, (julianday('now') - julianday(column5)) / 365 FROM (VALUES
(1001, 'Priya Raman', 'Female', date('now','-41 years'), date('now','-12 years','-40 days'), NULL, 'Kovai Textiles Ltd', 'Corporate', 'Human Resources', 'Management', 'M2', 'HR Manager', 'Coimbatore', 'Coimbatore', 'Tamil Nadu', 'India', 'A+', 72000, '9000010001', 'priya.raman@example.com', '14, Race Course Road, Gopalapuram, Coimbatore 641018', 'TN/CBE/0012345/001', 'NA', 'ABCPR1234K', date('now','-3 years'), date('now','-15 days'), NULL, NULL, date('now')),
(1002, 'Karthik Subramanian', 'Male', date('now','+2 days','-33 years'), date('now','+1 days','-5 years'), NULL, 'Kovai Textiles Ltd', 'Spinning', 'Production', 'Staff', 'S2', 'Production Supervisor', 'Tiruppur', 'Tiruppur', 'Tamil Nadu', 'India', 'B+', 28500, '9000010002', 'karthik.s@example.com', '22/5, Kumaran Road, Tiruppur 641601', 'TN/CBE/0012345/002', 'NA', 'BKSPS2345L', date('now','-2 years'), date('now','-1 years','-20 days'), date('now','-50 days'), NULL, date('now')),
(1003, 'Meena Krishnan', 'Female', date('now','-52 years','-200 days'), date('now','-8 years','-100 days'), date('now','-30 years'), 'Kovai Textiles Ltd', 'Corporate', 'Accounts', 'Management', 'M1', 'Finance Manager', 'Coimbatore', 'Coimbatore', 'Tamil Nadu', 'India', 'O+', 48000, '9000010003', 'meena.k@example.com', '7, Avinashi Road, Peelamedu, Coimbatore 641004', 'TN/CBE/0012345/003', 'NA', 'CMKPK3456M', date('now','-30 days'), date('now','-8 months'), NULL, NULL, date('now')),
(1004, 'Divya Natarajan', 'Female', date('now','start of year','+8 days','-31 years'), date('now','-2 years','-150 days'), date('now','+3 days','-4 years'), 'Kovai Garments Ltd', 'Corporate', 'Accounts', 'Staff', 'S3', 'Accountant', 'Chennai', 'Chennai', 'Tamil Nadu', 'India', 'AB+', 19500, '9000010004', 'divya.n@example.com', '3B, Anna Nagar 2nd Avenue, Chennai 600040', 'TN/MAS/0067890/004', '5100123456', 'DVNPN4567N', NULL, date('now','-100 days'), NULL, NULL, date('now')),
(1005, 'Senthil Kumar', 'Male', date('now','-160 days','-45 years'), date('now','-3 years'), date('now','-95 days','-18 years'), 'Kovai Textiles Ltd', 'Weaving', 'Production', 'Worker', 'W2', 'Machine Operator', 'Coimbatore', 'Coimbatore', 'Tamil Nadu', 'India', 'A+', 12500, '9000010005', NULL, '45, Gandhi Street, Singanallur, Coimbatore 641005', 'TN/CBE/0012345/005', '5100123457', NULL, NULL, date('now','-1 years'), NULL, date('now','-12 days'), date('now')),
(1006, 'Ravi Shankar', 'Male', date('now','-38 years'), date('now','-6 years','-200 days'), NULL, 'Kovai Garments Ltd', 'Weaving', 'Sales', 'Staff', 'S1', 'Sales Executive', 'Chennai', 'Chennai', 'Tamil Nadu', 'India', 'B+', 38000, '9000010006', 'ravi.shankar@example.com', '18, TTK Road, Alwarpet, Chennai 600018', 'TN/MAS/0067890/006', 'NA', 'RSHPS5678P', date('now','-75 days'), date('now','-1 years','-2 months'), date('now','-3 years'), NULL, date('now')),
(1007, 'Anitha Selvam', 'Female', date('now','+5 days','-23 years'), date('now','start of month','-1 months','+9 days'), NULL, 'Kovai Textiles Ltd', 'Corporate', 'Human Resources', 'Trainee', 'T1', 'HR Trainee', 'Coimbatore', 'Coimbatore', 'Tamil Nadu', 'India', 'O+', 4800, NULL, NULL, '9, Nehru Street, Saibaba Colony, Coimbatore 641011', 'NA', '5100123458', NULL, NULL, NULL, NULL, NULL, date('now')),
(1008, 'Arjun Menon', 'Male', date('now','-230 days','-44 years'), date('now','+6 days','-10 years'), date('now','-12 years'), 'Kovai Garments Ltd', 'Weaving', 'Sales', 'Management', 'M2', 'Regional Sales Manager', 'Chennai', 'Chennai', 'Tamil Nadu', 'India', 'AB+', 56000, '9000010008', 'arjun.menon@example.com', '101, East Coast Road, Thiruvanmiyur, Chennai 600041', 'NA', 'NA', 'AMNPM6789Q', date('now','-4 years'), date('now','-40 days'), NULL, date('now','+10 days'), date('now')),
(1009, 'Murugan Pandi', 'Male', date('now','start of year','+4 days','-27 years'), date('now','-2 months'), date('now','+4 days','-1 years'), 'Kovai Textiles Ltd', 'Spinning', 'Production', 'Worker', 'W1', 'Loom Operator', 'Tiruppur', 'Tiruppur', 'Tamil Nadu', 'India', 'A+', 14000, NULL, 'murugan.p@example.com', '56, Palladam Road, Tiruppur 641604', 'TN/CBE/0012345/009', '5100123459', 'MPNPP7890R', NULL, NULL, NULL, NULL, date('now')),
(1010, 'Lakshmi Venkatesh', 'Female', date('now','-300 days','-35 years'), date('now','-7 years'), NULL, 'Kovai Garments Ltd', 'Spinning', 'Human Resources', 'Staff', 'S2', 'HR Executive', 'Tiruppur', 'Tiruppur', 'Tamil Nadu', 'India', 'O+', 23500, '9000010010', 'lakshmi.v@example.com', '12, Avinashi Main Road, Tiruppur 641602', 'TN/CBE/0012345/010', 'NA', 'LVKPV8901S', NULL, date('now','-5 months'), date('now','-130 days'), NULL, date('now'))
);

INSERT INTO mobmstEmpdetails (empCode, empAddress1, empAddress2, empAddress3, empAddress4, empAddress5) VALUES
(1001, '14', 'Race Course Road', 'Gopalapuram', 'Coimbatore', '641018'),
(1002, '22/5', 'Kumaran Road', 'Town Hall', 'Tiruppur', '641601'),
(1003, '7', 'Avinashi Road', 'Peelamedu', 'Coimbatore', '641004'),
(1004, '3B', 'Anna Nagar 2nd Avenue', 'Anna Nagar', 'Chennai', '600040'),
(1005, '45', 'Gandhi Street', 'Singanallur', 'Coimbatore', '641005'),
(1006, '18', 'TTK Road', 'Alwarpet', 'Chennai', '600018'),
(1007, '9', 'Nehru Street', 'Saibaba Colony', 'Coimbatore', '641011'),
(1008, '101', 'East Coast Road', 'Thiruvanmiyur', 'Chennai', '600041'),
(1009, '56', 'Palladam Road', 'Veerapandi', 'Tiruppur', '641604'),
(1010, '12', 'Avinashi Main Road', 'Anupparpalayam', 'Tiruppur', '641602');

-- ---------------------------------------------------------------- leave
-- Leave taken in the current month and the three before it, each leave inside one month.
-- Source rows: (months back, employee, first day offset in the month, days, reason).
INSERT INTO mobLeaveSummary (monthCode, monthName, empCode, TotalLeave, leaveFrom, leaveTo, leaveReason)
SELECT CAST(strftime('%m', m) AS INTEGER), rtrim(substr('January  February March    April    May      June     July     August   SeptemberOctober  November December ', strftime('%m', m) * 9 - 8, 9)) || ' ' || strftime('%Y', m), emp, days, date(m, '+' || d || ' days'), date(m, '+' || (d + days - 1) || ' days'), reason
FROM (SELECT date('now', 'start of month', '-' || column1 || ' months') AS m, column2 AS emp, column3 AS d, column4 AS days, column5 AS reason FROM (VALUES
(0, 1004, 0, 1, 'Personal work'),
(0, 1002, 1, 2, 'Fever'),
(0, 1006, 4, 3, 'Family function'),
(1, 1001, 9, 2, 'Child school admission'),
(1, 1005, 14, 5, 'Medical leave'),
(1, 1010, 20, 1, 'Bank work'),
(2, 1003, 2, 3, 'Out of station'),
(2, 1006, 11, 1, 'Personal work'),
(2, 1002, 21, 2, 'Festival travel'),
(3, 1008, 5, 5, 'Vacation'),
(3, 1010, 15, 2, 'Fever')
));

-- Two approved, three pending and one rejected request, one employee each.
INSERT INTO mobLeaveApplication (applicationId, empCode, leaveType, leaveFrom, leaveTo, leaveDays, leaveReason, approvalStatus, appliedOn) VALUES
(1, 1003, 'Casual Leave', date('now','start of month','-2 months','+2 days'), date('now','start of month','-2 months','+4 days'), 3, 'Out of station', 1, date('now','start of month','-2 months','-5 days')),
(2, 1005, 'Sick Leave', date('now','start of month','-1 months','+14 days'), date('now','start of month','-1 months','+18 days'), 5, 'Medical leave', 1, date('now','start of month','-1 months','+13 days')),
(3, 1004, 'Casual Leave', date('now','start of month'), date('now','start of month'), 1, 'Personal work', 1, date('now','start of month','-3 days')),
(4, 1002, 'Casual Leave', date('now','+5 days'), date('now','+6 days'), 2, 'Attending sister wedding', 0, date('now','-2 days')),
(5, 1006, 'Sick Leave', date('now','+1 days'), date('now','+3 days'), 3, 'Dental surgery and rest', 0, date('now','-1 days')),
(6, 1010, 'Earned Leave', date('now','+10 days'), date('now','+14 days'), 5, 'Family trip to Madurai', 0, date('now')),
(7, 1008, 'Earned Leave', date('now','+2 days'), date('now','+4 days'), 3, 'Personal travel', 2, date('now','-6 days'));

-- ---------------------------------------------------------------- pay
-- Six payroll months (codes 93-98) ending last month. An employee is paid from the month of joining
-- up to the month of separation, and 10% less before a pay revision.
INSERT INTO tbSalaryHistory (monthCode, monthName, empCode, empGrosspay)
SELECT 99 - k.column1, date('now', 'start of month', '-' || k.column1 || ' months'), e.empCode,
CASE WHEN e.empPayrevision >= date('now', 'start of month', '-' || k.column1 || ' months') THEN round(e.empGrosspay * 0.9) ELSE e.empGrosspay END
FROM mobmstEmployee e, (VALUES (1), (2), (3), (4), (5), (6)) k
WHERE e.empDoj < date('now', 'start of month', '-' || (k.column1 - 1) || ' months')
AND (e.empSeparation IS NULL OR e.empSeparation >= date('now', 'start of month', '-' || k.column1 || ' months'))
ORDER BY 1, 3;

INSERT INTO mobSalarySummary (monthCode, monthName, empCode, empGrosspay)
SELECT monthCode, rtrim(substr('January  February March    April    May      June     July     August   SeptemberOctober  November December ', strftime('%m', monthName) * 9 - 8, 9)) || ' ' || strftime('%Y', monthName), empCode, empGrosspay
FROM tbSalaryHistory ORDER BY monthCode, empCode;

-- ---------------------------------------------------------------- alerts
INSERT INTO mobAlertsNotification (eventCode, eventName, eventType, empCode, eventDate) VALUES
(1, 'Probation Completion', 'HR', 1007, date('now','start of month','-1 months','+9 days','+6 months')),
(1, 'Probation Completion', 'HR', 1009, date('now','-2 months','+6 months')),
(2, 'Insurance Renewal', 'Benefits', 1001, date('now','+12 days')),
(2, 'Insurance Renewal', 'Benefits', 1004, date('now','+20 days')),
(2, 'Insurance Renewal', 'Benefits', 1010, date('now','+27 days')),
(3, 'Medical Check-up Due', 'Health', 1002, date('now','+7 days')),
(3, 'Medical Check-up Due', 'Health', 1006, date('now','+15 days'));

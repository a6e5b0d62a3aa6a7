package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds groups of localized strings as static nested classes. Each nested class is loaded on its
 * own first use, so its fields are built only when that group is first touched.
 */
public class LSA2
{
    // Localized strings for the login, sign-up and account verification screens.
    public static class Sign
    {
        /**
         * Each entry is an anonymous JMString subclass whose instance initializer calls str once
         * per language. Every language a screen should show must get its own str call inside that
         * block.
         */
        public static JMString Login1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "로그인");              str(JMLanguage.English, "Login");              str(JMLanguage.Japanese, "ログイン");
            }
        };
        public static JMString Login1_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다음에 하기");            str(JMLanguage.English, "Skip");              str(JMLanguage.Japanese, "あとで");
            }
        };
        public static JMString Login2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이메일을 입력해 주세요.");      str(JMLanguage.English, "Please enter your e-mail.");              str(JMLanguage.Japanese, "メールアドレスを入力してください。");
            }
        };
        public static JMString Login3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "비밀번호를 입력해 주세요.");      str(JMLanguage.English, "Please enter your password.");              str(JMLanguage.Japanese, "パスワードを入力してください。");
            }
        };
        public static JMString Login4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "자동 로그인");              str(JMLanguage.English, "Auto login");              str(JMLanguage.Japanese, "自動ログイン");
            }
        };
        public static JMString Login5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "비밀번호 찾기");              str(JMLanguage.English, "Forgot your password?");              str(JMLanguage.Japanese, "パスワード再設定");
            }
        };
        public static JMString Login6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "회원가입");              str(JMLanguage.English, "Sign up");              str(JMLanguage.Japanese, "会員登録");
            }
        };
        public static JMString Login7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다른 계정으로 로그인");              str(JMLanguage.English, "Log in with a different account");             str(JMLanguage.Japanese, "他のアカウントでログイン");
            }
        };
        public static JMString Login8 = new JMString()
        {
            {
                // Korean and Japanese text match Login2 word for word. The English text differs
                // only by the missing final period, so changing one entry leaves the other
                // unchanged.
                str(JMLanguage.Korean, "이메일을 입력해 주세요.");              str(JMLanguage.English, "Please enter your e-mail");             str(JMLanguage.Japanese, "メールアドレスを入力してください。");
            }
        };
        public static JMString Login9 = new JMString()
        {
            {
                // Same text as Login3 except the English has no final period. The two entries are
                // kept separately and must be edited separately.
                str(JMLanguage.Korean, "비밀번호를 입력해 주세요.");              str(JMLanguage.English, "Please enter your password");             str(JMLanguage.Japanese, "パスワードを入力してください。");
            }
        };
        public static JMString Login10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "로그인 정보가 일치하지 않습니다. 이메일 주소나 비밀번호를 확인 후 다시 입력해 주세요.");              str(JMLanguage.English, "The information you've provided does not match our records. Please check your email/password and try again.");             str(JMLanguage.Japanese, "ログイン情報が一致しません。メールアドレスまたはパスワードを確認して、もう一度入力してください。");
            }
        };
        public static JMString Login10_1 = new JMString()
        {
            {
                // Only a Korean text is registered for this entry. English and Japanese have no
                // str call here.
                str(JMLanguage.Korean, "다른 계정에 연동된 카카오톡 계정으로 가입할 수 없습니다. 문의 사항은 고객센터를 이용해주세요.");
            }
        };
        public static JMString Login10_2 = new JMString()
        {
            {
                // The Korean call sits on its own line, but all three calls still belong to this
                // one entry's initializer.
                str(JMLanguage.Korean, "요청한 정보를 허용하지 않거나 취소하셔서 더 이상 진행할 수 없습니다.");
                str(JMLanguage.English, "Log in has been cancelled. Requested information has been deleted or forbidden.");             str(JMLanguage.Japanese, "要請された情報に許可していないか、キャンセルしたため、これ以上進めません。");
            }
        };
        public static JMString Login11 = new JMString()
        {
            {
                str(JMLanguage.Korean, "페이스북으로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your Facebook account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "Facebookアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login12 = new JMString()
        {
            {
                str(JMLanguage.Korean, "카카오톡으로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your Kakao account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "Kakao Talkアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login13 = new JMString()
        {
            {
                str(JMLanguage.Korean, "Google Plus로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your Google Plus account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "Google Plusアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login14 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EXO_L로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your EXO_L account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "EXO-Lアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login15 = new JMString()
        {
            {
                str(JMLanguage.Korean, "SMTOWN으로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your CYRERIO account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "SMTOWNアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login16 = new JMString()
        {
            {
                str(JMLanguage.Korean, "확인");              str(JMLanguage.English, "Confirm");             str(JMLanguage.Japanese, "確認");
            }
        };
        public static JMString Login17 = new JMString()
        {
            {
                str(JMLanguage.Korean, "회원가입시의 이메일 입력하시면, 비밀번호를 재설정할 수 있는 링크를 해당 메일로 발송합니다.");              str(JMLanguage.English, "Please enter the email address you've used to create this account. Instructions to reset your password will be sent to that address.");             str(JMLanguage.Japanese, "会員登録したメールアドレスを入力すると、パスワードの再設定メールが送信されます。");
            }
        };
        public static JMString Login17_1 = new JMString()
        {
            {
                // Login17_1 and Login17_2 carry the two sentences of Login17 as separate entries,
                // so a screen can place them apart. A wording change to Login17 has to be repeated
                // in these halves by hand.
                str(JMLanguage.Korean, "회원가입시의 이메일 입력하시면,");              str(JMLanguage.English, "Please enter the email address you've used to create this account.");             str(JMLanguage.Japanese, "会員登録したメールアドレスを入力すると、");
            }
        };
        public static JMString Login17_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "비밀번호를 재설정 할 수 있는 링크를 해당 메일로 발송합니다.");              str(JMLanguage.English, "Instructions to reset your password will be sent to that address.");             str(JMLanguage.Japanese, "パスワード再設定のメールを送信しました。");
            }
        };
        public static JMString Login18 = new JMString()
        {
            {
                // Every language holds only a single %s. Whatever text is supplied is shown as is,
                // with no added wording in any language.
                str(JMLanguage.Korean, "%s");              str(JMLanguage.English, "%s");             str(JMLanguage.Japanese, "%s");
            }
        };
        public static JMString Login19 = new JMString()
        {
            {
                str(JMLanguage.Korean, "등록된 이메일 주소가 아닙니다.");              str(JMLanguage.English, "Invalid email address. Please check your email address and try again.");             str(JMLanguage.Japanese, "登録されていないメールアドレスです。");
            }
        };
        public static JMString Login20 = new JMString()
        {
            {
                // One %s per language, for the account name. The \n in each text breaks the
                // message into two lines. The Japanese text also has a space after the \n, so its
                // second line starts with a space.
                str(JMLanguage.Korean, "%s님 장기간 로그인하지 않아 계정이 휴면 상태입니다. \n휴면 상태를 해지하시려면 아래 ‘인증하기‘ 버튼을 눌러주세요.");              str(JMLanguage.English, "This account is inactive because %s hasn't logged in for a year. \nPlease click \"Verify\" below to reactivate your account.");             str(JMLanguage.Japanese, "%s様、長期間ログイン履歴が無いため、アカウントが休眠状態です。 \n 休眠復旧には下の「認証する」ボタンを押してください。");
            }
        };
        public static JMString Login21 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인증하기");              str(JMLanguage.English, "Verify");             str(JMLanguage.Japanese, "認証する");
            }
        };
        public static JMString Login22 = new JMString()
        {
            {
                // Two %s per language, and in all three texts the name comes before the e-mail
                // address. Callers can therefore pass the same arguments in the same order for
                // every language. A translation that swaps the order would break that.
                str(JMLanguage.Korean, "%s님께서 가입하신 이메일 주소 %s로 인증메일이 발송되었습니다. 확인해주세요.");              str(JMLanguage.English, "%s should receive the verification email at the address used to create this account, %s. Please check your inbox.");             str(JMLanguage.Japanese, "%s様が登録したメールアドレス%sにて認証メールが送信されました。確認してください。");
            }
        };
        public static JMString Login23 = new JMString()
        {
            {
                str(JMLanguage.Korean, "입력하신 이메일로 비밀번호가 전송되었습니다.");              str(JMLanguage.English, "Password has been sent.");             str(JMLanguage.Japanese, "入力したメールアドレスにパスワードが送信されました。");
            }
        };
        public static JMString Login24 = new JMString()
        {
            {
                // One %s per language, and it sits in the middle of the sentence in each text.
                // Adding or removing a placeholder in one language only would leave the languages
                // taking different argument counts.
                str(JMLanguage.Korean, "회원님의 %s 계정이 다른 계정에 연동되어 있거나 가입한 기록이 있어 연동할 수 없습니다.");              str(JMLanguage.English, "Your account %s cannot be connected because it is either connected to other accounts or it already exists.");             str(JMLanguage.Japanese, "会員様の%s アカウントが他のアカウントに連携されたか、登録した記録があるため、連携できません。");
            }
        };
        public static JMString Join1 = new JMString()
        {
            {
                // The English text is a full agreement sentence, while the Korean and Japanese
                // texts are short headings.
                str(JMLanguage.Korean, "약관 동의");              str(JMLanguage.English, "I agree to the Terms of Use.");              str(JMLanguage.Japanese, "規約に同意");
            }
        };
        public static JMString Join2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "정보 입력");              str(JMLanguage.English, "Enter information");             str(JMLanguage.Japanese, "情報を入力");;
            }
        };
        public static JMString Join3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가입 완료");              str(JMLanguage.English, "Sign up complete");             str(JMLanguage.Japanese, "登録完了");
            }
        };
        public static JMString Join4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다음");              str(JMLanguage.English, "Next");             str(JMLanguage.Japanese, "次へ");
            }
        };
        public static JMString Join5 = new JMString()
        {
            {
                // The Korean call is on its own line, and the English and Japanese calls follow on
                // the next. All three still register into this single entry.
                str(JMLanguage.Korean, "아래의 동의에 모두 체크하고 클릭하면 everysing의 회원약관에 동의하고 개인정보 수집 및 이용을 읽고 이해하신 것으로 간주됩니다.");
                str(JMLanguage.English, "By checking the boxes below, you thereby affirm that you understand and agree to our Terms of Use and Privacy Policy.");             str(JMLanguage.Japanese, "下記の規約に全てチェックするとEVERYSINGの会員規約に同意したことになり、個人情報の取得及び利用に関して承認したものとします。");
            }
        };
        public static JMString Join6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이용약관");              str(JMLanguage.English, "Terms of Use");             str(JMLanguage.Japanese, "利用規約");
            }
        };
        public static JMString Join7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "[필수] 이용 약관에 동의합니다.");              str(JMLanguage.English, "[Required] I agree to the Terms of Use.");             str(JMLanguage.Japanese, "[必読]利用規約に同意します。");
            }
        };
    }
}

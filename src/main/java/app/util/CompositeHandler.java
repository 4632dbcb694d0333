/*
 * Combines nineteen interfaces from the k3 package into one type, without adding any members of
 * its own.
 */
package app.util;

import k3.j_2;
import k3.k_2;
import k3.m_2;
import k3.n_2;
import k3.p_2;
import k3.q_2;
import k3.r_2;
import k3.s_2;
import k3.t_2;
import k3.u_2;
import k3.v_2;
import k3.w_2;

public interface CompositeHandler extends p_2, q_2, r_2, s_2, t_2, u_2, v_2, w_2, k3.b_2, k3.c_2, k3.e_2, k3.f_2, k3.g_2, k3.h_2, k3.i_2, j_2, k_2, m_2, n_2 {
}
